/*
 * Reads and writes a member's medical info entries through ApiService.executeApiRequest. Save
 * picks a create or update request, delete sends a delete request, and listing sends a GET whose
 * raw ApiResponse is parsed by medicalInfoApi and then turned into MedicalInfo models by mapper.
 * Nothing in this class assigns these public fields, so they must be set from outside before
 * getMedicalInfoList runs.
 */
package medical.info.repository;

import app.platform.club.feature.domain.model.coach.medicalinfo.MedicalInfoMapper;
import app.api.rx.ModelListMapper;
import app.android.main.structure.domain.model.coach.member.ClubMemberQuery;
import app.android.main.structure.domain.model.coach.medical.MedicalInfo;
import app.android.main.structure.domain.model.coach.medical.MedicalInfoConverter;
import app.api.service.ApiService;
import app.api.response.ApiResponse;
import app.android.common.structure.data.parser.ApiResponseMapper;
import rx.Single;
import medical.info.api.MedicalInfoApi;
import medical.info.request.MedicalInfoByMemberRequest;
import medical.info.request.MedicalInfoRequest;
import medical.info.request.MedicalInfoCreateRequest;
import medical.info.request.MedicalInfoUpdateRequest;
import medical.info.body.MedicalInfoJsonBody;

import java.util.List;

public class MedicalInfoRepository extends ApiService {
    public MedicalInfoMapper medicalInfoMapper;
    /**
     * Parser handed to ApiResponseMapper to read the list response.
     */
    public MedicalInfoApi medicalInfoApi;
    /**
     * Converter handed to ModelListMapper to turn the parsed items into MedicalInfo models.
     */
    public MedicalInfoConverter mapper;

    public Single<ApiResponse> saveMedicalInfo(MedicalInfo medicalInfo) {
        // An entry without medicalInfoId is created, a known one is updated under its id.
        return executeApiRequest(medicalInfo.medicalInfoId == null ? new MedicalInfoCreateRequest(medicalInfo.clubId, new MedicalInfoJsonBody(medicalInfo)) : new MedicalInfoUpdateRequest(medicalInfo.clubId, medicalInfo.medicalInfoId, new MedicalInfoJsonBody(medicalInfo)));
    }

    public Single<ApiResponse> deleteMedicalInfo(MedicalInfo medicalInfo) {
        // The request takes the whole model and builds its path from medicalInfoId and clubId.
        return executeApiRequest(new MedicalInfoRequest(medicalInfo));
    }

    public Single<List<MedicalInfo>> getMedicalInfoList(ClubMemberQuery query) {
        // Order matters: the raw response must be parsed into JSON models before the list mapper
        // can convert them.
        return executeApiRequest(new MedicalInfoByMemberRequest(query.clubId, query.memberId)).
                map(new ApiResponseMapper(medicalInfoApi)).
                map(new ModelListMapper(mapper));
    }
}
