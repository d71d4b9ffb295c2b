package app.memberpermissions.requester;

import velrato.android.common.structure.domain.api.memberpermissions.jsonmodel.MemberPermissionsJsonModel;

import app.club.members.MemberActionName;
import app.memberpermissions.request.MemberPermissionsRequest;
import app.memberpermissions.response.MemberPermissionsApiResponseParser;

import app.android.common.structure.data.parser.ApiResponseMapper;
import app.api.service.ApiService;

import app.model.MemberPermissionsMapper;

import app.util.CollectionUtils;

import kotlin.Metadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import rx.Single;
import rx.functions.Func1;

@Metadata(
	bv = {1, 0, 3},
	d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0007\u00a2\u0006\u0002\u0010\u0002J\"\u0010\u000f\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00120\u00110\u00102\u0006\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u0014R\u001e\u0010\u0003\u001a\u00020\u00048\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001e\u0010\t\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000e\u00a8\u0006\u0016"},
	d2 = {"Ldigifit/android/common/structure/domain/api/memberpermissions/requester/MemberPermissionsRequester;", "Ldigifit/android/common/structure/data/api/requester/ApiRequester;", "()V", "apiResponseParser", "Ldigifit/android/common/structure/domain/api/memberpermissions/response/MemberPermissionsApiResponseParser;", "getApiResponseParser", "()Ldigifit/android/common/structure/domain/api/memberpermissions/response/MemberPermissionsApiResponseParser;", "setApiResponseParser", "(Ldigifit/android/common/structure/domain/api/memberpermissions/response/MemberPermissionsApiResponseParser;)V", "mapper", "Ldigifit/android/common/structure/domain/db/memberpermissions/operation/MemberPermissionsMapper;", "getMapper", "()Ldigifit/android/common/structure/domain/db/memberpermissions/operation/MemberPermissionsMapper;", "setMapper", "(Ldigifit/android/common/structure/domain/db/memberpermissions/operation/MemberPermissionsMapper;)V", "getForMemberInClub", "Lrx/Single;", "", "Ldigifit/android/common/structure/domain/model/memberpermission/MemberPermission;", "clubId", "", "memberId", "common_release"},
	k = 1,
	mv = {1, 1, 16}
)
public final class MemberPermissionsRequester extends ApiService {
	public MemberPermissionsMapper mapper;
	public MemberPermissionsApiResponseParser apiResponseParser;

	public final MemberPermissionsMapper getMapper() {
		return this.mapper;
	}

	public final void setMapper(MemberPermissionsMapper mapper) {
		this.mapper = mapper;
	}

	public final MemberPermissionsApiResponseParser getApiResponseParser() {
		return this.apiResponseParser;
	}

	public final void setApiResponseParser(MemberPermissionsApiResponseParser apiResponseParser) {
		this.apiResponseParser = apiResponseParser;
	}

	public final Single<List<MemberActionName>> getForMemberInClub(final long clubId, final long memberId) {
		Single request = executeApiRequest(new MemberPermissionsRequest(clubId, memberId));
		MemberPermissionsApiResponseParser parser = this.apiResponseParser;

		// Maps every JSON model to its permissions and flattens them into one list.
		Single<List<MemberActionName>> permissions = request.map(new ApiResponseMapper(parser)).map(new Func1() {
			@Override
			public Object call(Object o) {
				return this.call((List<MemberPermissionsJsonModel>)o);
			}

			public final List call(List list) {
				Iterable<MemberPermissionsJsonModel> models = (Iterable)list;
				Collection mapped = (Collection)(new ArrayList(CollectionUtils.collectionSizeOrDefault(models, 10)));
				Iterator iterator = models.iterator();

				while(iterator.hasNext()) {
					MemberPermissionsJsonModel model = (MemberPermissionsJsonModel)iterator.next();
					MemberPermissionsMapper memberPermissionsMapper = MemberPermissionsRequester.this.getMapper();
					mapped.add(memberPermissionsMapper.map(clubId, memberId, model));
				}

				return CollectionUtils.flatten((Iterable)mapped);
			}
		});
		return permissions;
	}
}
