/*
 * Turns a list of API message models into ClubMessage objects, one per element and in the same
 * order. Along the way it turns the liked flag from a number into a boolean, and pulls YouTube and
 * Vimeo ids out of the one video URL with two case-insensitive patterns (flag 2 is
 * Pattern.CASE_INSENSITIVE). A null list or element, or a null message, avatar, display name,
 * image height or image width, makes it throw.
 */
package app.club.messages;

import app.data.common.JsonStringListConverter;
import app.util.CollectionUtils;

import velrato.android.common.structure.domain.api.message.jsonmodel.MessageJsonModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClubMessageMapper extends JsonStringListConverter implements JsonStringListConverter.JsonListMapper {
    public static final Pattern VIMEO_PATTERN = Pattern.compile("[http|https]+:\\/\\/(?:www\\.|)(?:player\\.|)vimeo\\.com(\\/([a-zA-Z0-9_\\-]+))*(&.+)?\\/([0-9]+)", 2);
    public static final Pattern YOUTUBE_PATTERN = Pattern.compile(".*(?:youtu.be\\/|v\\/|u\\/\\w\\/|embed\\/|watch\\?v=)([^#\\&\\?]*).*", 2);

    @Override
    public List mapJsonList(List jsonModels) {
        if (jsonModels != null) {
            Iterable<MessageJsonModel> iterable = jsonModels;
            Collection arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
            for (MessageJsonModel messageJsonModel : iterable) {
                if (messageJsonModel == null) {
                    Intrinsics.checkNotNullParameter(messageJsonModel, "jsonModel");
                    throw null;
                }
                int messageId = messageJsonModel.messageId;
                String message = messageJsonModel.message;
                Intrinsics.checkExpressionValueIsNotNull(message, "jsonModel.message");
                int userId = messageJsonModel.userId;
                String userAvatar = messageJsonModel.userAvatar;
                Intrinsics.checkExpressionValueIsNotNull(userAvatar, "jsonModel.userAvatar");
                String userDisplayname = messageJsonModel.userDisplayname;
                Intrinsics.checkExpressionValueIsNotNull(userDisplayname, "jsonModel.userDisplayname");
                int nrComments = messageJsonModel.nrComments;
                int nrLikes = messageJsonModel.nrLikes;
                // Only the value 1 counts as liked; 0 or any other number gives false.
                boolean userLiked = true;
                if (messageJsonModel.userLiked != 1) {
                    userLiked = false;
                }
                int timestamp = messageJsonModel.timestamp;
                String videoUrl = messageJsonModel.videoUrl;
                // A missing URL becomes empty, which neither pattern matches, so both ids then end
                // up as empty strings.
                if (videoUrl == null) {
                    videoUrl = "";
                }
                Matcher youtubeMatcher = YOUTUBE_PATTERN.matcher(videoUrl);
                String youtubeId;
                if (!youtubeMatcher.find()) {
                    youtubeId = "";
                } else {
                    youtubeId = youtubeMatcher.group(1);
                    Intrinsics.checkExpressionValueIsNotNull(youtubeId, "youtube.group(1)");
                }
                String vimeoId = "";
                String vimeoUrl = messageJsonModel.videoUrl;
                CharSequence vimeoInput = vimeoUrl != null ? vimeoUrl : "";
                Matcher vimeoMatcher = VIMEO_PATTERN.matcher(vimeoInput);
                if (vimeoMatcher.find()) {
                    vimeoId = vimeoMatcher.group(4);
                    Intrinsics.checkExpressionValueIsNotNull(vimeoId, "vimeo.group(4)");
                }
                String image = messageJsonModel.image;
                Integer imageHeight = messageJsonModel.imageHeight;
                Intrinsics.checkExpressionValueIsNotNull(imageHeight, "jsonModel.imageHeight");
                // The check above throws on a null height, and the width check below does the
                // same, so both sizes must be present in the JSON before they are unboxed.
                int imageHeightValue = imageHeight;
                Integer imageWidth = messageJsonModel.imageWidth;
                Intrinsics.checkExpressionValueIsNotNull(imageWidth, "jsonModel.imageWidth");
                int imageWidthValue = imageWidth;
                ClubMessage clubMessage = new ClubMessage(messageId, message, userId, userAvatar, userDisplayname, nrComments, nrLikes, userLiked, timestamp, youtubeId, vimeoId, image, imageHeightValue, imageWidthValue, messageJsonModel.postedByEmployee);
                arrayList.add(clubMessage);
            }
            return (List) arrayList;
        }
        Intrinsics.checkNotNullParameter(null, "jsonModels");
        throw null;
    }
}
