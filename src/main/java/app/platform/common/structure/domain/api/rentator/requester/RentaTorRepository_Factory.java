package app.platform.common.structure.domain.api.rentator.requester;

public final class RentaTorRepository_Factory {
    public static RentaTorRepository_ newInstance() {
        return new RentaTorRepository_();
    }
}
