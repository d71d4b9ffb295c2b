package app.android.main.structure.domain.model.coach.medical;

import app.data.common.time.Timestamp;

/**
 * One medical info entry (type and value) that a coach keeps for a club member. A null
 * medicalInfoId means the entry is not on the server yet.
 */
public class MedicalInfo {
    public String medicalInfoId;
    public long memberId;
    public long clubId;
    public String type;
    public String value;
    public Timestamp timestampCreated;
    public Timestamp timestampEdit;
}
