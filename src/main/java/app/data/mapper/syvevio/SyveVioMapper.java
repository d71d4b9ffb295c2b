package app.data.mapper.syvevio;

import app.model.bodymetric.BodyMetricMapper;

import syvevio.repository.SyveVioRepository;

/**
 * The body metric mapper the app graph builds, with the repository it was made for.
 */
public class SyveVioMapper extends BodyMetricMapper {
    public SyveVioRepository repository;
}
