/*
 * An empty mapper class with no fields or methods.
 */
package app.platform.club.feature.domain.model.coach.medicalinfo;

public class MedicalInfoMapper {
}
