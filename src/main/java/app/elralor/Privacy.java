package app.elralor;

import app.util.CollectionUtils;
import app.common.res.ApiResponseStrings;

import kotlin.Metadata;

import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\b\n\u0002\b\u000b\b\u0086\u0001\u0018\0 \r2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\rB\u0017\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0005R\u0011\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\u0007j\u0002\b\tj\u0002\b\nj\u0002\b\u000bj\u0002\b\f\u00a8\u0006\u000e", d2 = {"Ldigifit/android/common/structure/domain/model/elralor/Privacy;", "", "technicalValue", "", "nameResId", "(Ljava/lang/String;III)V", "getNameResId", "()I", "getTechnicalValue", "MYSELF", "STAFF", "EVERYONE_IN_CLUB", "EVERYONE", "Companion", "common_release"}, k = 1, mv = {1, 1, 16})
public enum Privacy {
	MYSELF(0, ApiResponseStrings.myself),
	STAFF(3, ApiResponseStrings.staff_members),
	EVERYONE_IN_CLUB(6, ApiResponseStrings.everyone_in_my_club),
	EVERYONE(9, ApiResponseStrings.everyone);
	public static final Companion Companion = new Companion();
	public static final List<Privacy> WORKOUT = CollectionUtils.listOf(new Privacy[]{MYSELF, STAFF, EVERYONE_IN_CLUB});
	public final int nameResId;
	public final int technicalValue;

	public static final class Companion {
		private Companion() {
		}

		public final List<Privacy> getWORKOUT() {
			return Privacy.WORKOUT;
		}

		/**
		 * Returns the privacy with the given technical value, or {@link Privacy#MYSELF} if none matches.
		 */
		public final Privacy fromTechnicalValue(int technicalValue) {
			Privacy found = null;
			for (Privacy privacy : Privacy.values()) {
				if (privacy.getTechnicalValue() == technicalValue) {
					found = privacy;
					break;
				}
			}
			return found == null ? Privacy.MYSELF : found;
		}
	}

	private Privacy(int technicalValue, int nameResId) {
		this.technicalValue = technicalValue;
		this.nameResId = nameResId;
	}

	public final int getNameResId() {
		return this.nameResId;
	}

	public final int getTechnicalValue() {
		return this.technicalValue;
	}
}
