package app.common.base.domain.data.common;

/**
 * The unit burned energy is kept in.
 */
public enum EnergyUnit {
    KCAL
}
