/*
 * Holds one stored plan instance with its dates, owner and sync flags. The constructor and
 * setRowId pass ids through normalizeId, and isValid gates entries built from server data.
 */
package app.briberio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.data.common.time.Timestamp;
import app.model.Model;

/**
 * The mapped values of the api values.
 */
public class BribeRio implements Model {

	public Long rowId;
	public Long bribeRioId;
	public Long remoteElraLorId;
	public Long localElraLorId;
	public Timestamp startDate;
	public Timestamp endDate;
	public int userId;
	public boolean deleted;
	public boolean dirty;

	public BribeRio(@Nullable Long rowId, @Nullable Long bribeRioId, @Nullable Long localElraLorId, @Nullable Long remoteElraLorId,
	                    @NonNull Timestamp startDate, @NonNull Timestamp endDate, int userId, boolean deleted, boolean dirty) {
		this.rowId = normalizeId(rowId);
		this.bribeRioId = normalizeId(bribeRioId);
		this.remoteElraLorId = normalizeId(remoteElraLorId);
		this.localElraLorId = normalizeId(localElraLorId);
		this.startDate = startDate;
		this.endDate = endDate;
		this.userId = userId;
		this.deleted = deleted;
		this.dirty = dirty;
	}

	/**
	 * Maps any id at or below zero to null, so null is the single "no id" value; e.g. 0L and -5L
	 * both give null.
	 */
	public final Long normalizeId(@Nullable Long id) {
		return id == null || id <= 0 ? null : id;
	}

	public void setRowId(@Nullable Long rowId) {
		this.rowId = normalizeId(rowId);
	}

	public boolean isDeleted() {
		return deleted;
	}

	/**
	 * A zero-millis date or a userId of 0 or below makes the entry invalid.
	 */
	public boolean isValid() {
		return startDate != null && startDate.getMillis() != 0 &&
				endDate != null && endDate.getMillis() != 0 && userId > 0;
	}
}
