/*
 * Holds one video model's metadata as immutable fields, with equals, hashCode and toString built
 * from all ten of them. durations, defaultDuration and qualities may be null, because equality and
 * hashing treat null as a value for them. The four strings and aspectRatios are dereferenced
 * directly, so a null in any of them makes equals or hashCode throw NullPointerException.
 */
package app.chat3;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;


public final class VideoModel {
    public final String videoId;

    public final String title;

    public final String description;

    public final String imageUrl;

    public final boolean hasEndImage;

    public final ArrayList durations;

    public final Integer defaultDuration;

    public final ArrayList qualities;

    public final List aspectRatios;

    public final int promptMax;

    /**
     * The lists are stored as the same references that were passed in, so later changes to them
     * show through this object.
     */
    public VideoModel(String videoId, String title, String description, String imageUrl, boolean hasEndImage, ArrayList<Integer> durations, Integer defaultDuration, ArrayList<String> qualities, List<String> aspectRatios, int promptMax) {
        this.videoId = videoId;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.hasEndImage = hasEndImage;
        this.durations = durations;
        this.defaultDuration = defaultDuration;
        this.qualities = qualities;
        this.aspectRatios = aspectRatios;
        this.promptMax = promptMax;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoModel)) {
            return false;
        }
        VideoModel videoModel = (VideoModel) obj;
        // Lists are equal when they hold equal elements in the same order, so two models built
        // from separate but equal lists compare as equal.
        if (!this.videoId.equals(videoModel.videoId) || !this.title.equals(videoModel.title) || !this.description.equals(videoModel.description) || !this.imageUrl.equals(videoModel.imageUrl) || this.hasEndImage != videoModel.hasEndImage || !Intrinsics.areEqual(this.durations, videoModel.durations) || !Intrinsics.areEqual(this.defaultDuration, videoModel.defaultDuration) || !Intrinsics.areEqual(this.qualities, videoModel.qualities) || !this.aspectRatios.equals(videoModel.aspectRatios) || this.promptMax != videoModel.promptMax) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int c = B.p_2.d(B.p_2.c(B.p_2.c(B.p_2.c(this.videoId.hashCode() * 31, 31, this.title), 31, this.description), 31, this.imageUrl), 31, this.hasEndImage);
        ArrayList<Integer> arrayList = this.durations;
        int i = 0;
        // A null durations list adds 0, and the running hash is multiplied by 31 before the next
        // field is added.
        int hashCode = (c + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        Integer num = this.defaultDuration;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        ArrayList arrayList2 = this.qualities;
        if (arrayList2 != null) {
            i = arrayList2.hashCode();
        }
        // promptMax is added last without a further multiply by 31, so it affects only the
        // low-order part of the result.
        return Integer.hashCode(this.promptMax) + ((this.aspectRatios.hashCode() + ((hashCode2 + i) * 31)) * 31);
    }

    public final String toString() {
        String str = this.videoId;
        String str2 = this.title;
        String str3 = this.description;
        String str4 = this.imageUrl;
        boolean z = this.hasEndImage;
        ArrayList<Integer> arrayList = this.durations;
        Integer num = this.defaultDuration;
        ArrayList arrayList2 = this.qualities;
        List list = this.aspectRatios;
        int i = this.promptMax;
        // The labels differ from the field names: videoId prints as id, title as name, imageUrl as
        // image and hasEndImage as endImage.
        StringBuilder sb = new StringBuilder("VideoModel(id=");
        sb.append(str);
        sb.append(", name=");
        sb.append(str2);
        sb.append(", description=");
        sb.append(str3);
        sb.append(", image=");
        sb.append(str4);
        sb.append(", endImage=");
        sb.append(z);
        sb.append(", durations=");
        sb.append(arrayList);
        sb.append(", defaultDuration=");
        sb.append(num);
        sb.append(", qualities=");
        sb.append(arrayList2);
        sb.append(", aspectRatios=");
        sb.append(list);
        sb.append(", promptMax=");
        sb.append(i);
        sb.append(")");
        return sb.toString();
    }
}
