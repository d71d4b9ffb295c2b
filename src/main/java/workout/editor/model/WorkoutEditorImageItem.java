/*
 * Describes one image slot with a numeric id, an optional remote thumbnail URL, an optional local
 * bitmap and a selection flag. The constructor fixes hasImage and hasThumbnailUrl from the values
 * it receives. equals and hashCode cover the id, thumbnail, bitmap and selection.
 */
package workout.editor.model;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class WorkoutEditorImageItem implements Serializable {
    public final int idNumber;
    /**
     * Mutable, but hasImage is not recomputed when this is assigned later.
     */
    public Bitmap localThumbnail;
    public boolean selected;
    public final String thumbnail;
    public final boolean hasImage;
    public final boolean hasThumbnailUrl;

    public final boolean hasThumbnailUrl() {
        return this.hasThumbnailUrl;
    }

    public final int getIdNumber() {
        return this.idNumber;
    }

    @Override
    public final int hashCode() {
        int bitmapHash;
        int selectedHash;
        // Example with id 2, no thumbnail, no bitmap and selected true: (62+0)*31+0 = 1922, times
        // 31 gives 59582, and adding 1 gives 59583.
        int idHash = this.idNumber * 31;
        String str = this.thumbnail;
        int thumbnailHash = str != null ? str.hashCode() : 0;
        Bitmap bitmap = this.localThumbnail;
        if (bitmap != null) {
            bitmapHash = bitmap.hashCode();
        } else {
            bitmapHash = 0;
        }
        int partialHash = (((idHash + thumbnailHash) * 31) + bitmapHash) * 31;
        boolean isSelected = this.selected;
        // Because selected and localThumbnail are mutable and both feed the hash, changing either
        // while the item is in a hash-based collection leaves it under a stale hash.
        if (isSelected) {
            selectedHash = 1;
        } else {
            selectedHash = 0;
        }
        return partialHash + selectedHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof WorkoutEditorImageItem)) {
                return false;
            }
            WorkoutEditorImageItem imageItem = (WorkoutEditorImageItem) other;
            if (!(this.idNumber == imageItem.idNumber && Intrinsics.areEqual((Object) this.thumbnail, (Object) imageItem.thumbnail) && Intrinsics.areEqual(this.localThumbnail, imageItem.localThumbnail) && this.selected == imageItem.selected)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WorkoutEditorImageItem(idNumber=");
        sb.append(this.idNumber);
        sb.append(", thumbnail=");
        sb.append(this.thumbnail);
        sb.append(", localThumbnail=");
        sb.append(this.localThumbnail);
        sb.append(", isSelected=");
        sb.append(this.selected);
        sb.append(")");
        return sb.toString();
    }

    public WorkoutEditorImageItem(int idNumber, String thumbnail, Bitmap localThumbnail, boolean selected) {
        this.idNumber = idNumber;
        this.thumbnail = thumbnail;
        this.localThumbnail = localThumbnail;
        this.selected = selected;
        String thumbnailUrl = this.thumbnail;
        // An image exists when the thumbnail is non-null and non-empty, or when a bitmap is
        // present. A bitmap alone sets hasImage but not hasThumbnailUrl.
        this.hasImage = !(thumbnailUrl == null || thumbnailUrl.length() == 0) || this.localThumbnail != null;
        String remoteThumbnail = this.thumbnail;
        this.hasThumbnailUrl = !(remoteThumbnail == null || remoteThumbnail.length() == 0);
    }
}
