/*
 * Groups image and video items into album sections for a media picker. buildAlbums merges both
 * lists into one newest-first list for an "all media" section, keeps the video list as its own
 * "all video" section, and puts each image into a section keyed by its getCount() value. Videos
 * appear only in those two combined sections. Sections are gathered in a HashMap keyed by id and
 * returned sorted by item count, largest first. buildImageAlbums and buildVideoAlbums call
 * buildAlbums with the other list null.
 */
package album;

import android.content.Context;

import app.chat.model.ChatItem;
import app.chat.model.ChatSection;

import prinotor.com.admini.ittade.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumBuilder {
    /**
     * Map keys for the two combined sections.
     */
    public static final int ALL_MEDIA_ID = -1;
    public static final int ALL_VIDEO_ID = -2;

    /**
     * 创建相册
     */
    public static List<ChatSection> buildImageAlbums(Context context, ArrayList<ChatItem> imageList) {
        return buildAlbums(context, imageList, null);
    }

    public static List<ChatSection> buildAlbums(Context context, ArrayList<ChatItem> imageList, ArrayList<ChatItem> videoList) {
        Map<Integer, ChatSection> allMedias = new HashMap<>();
        ArrayList<ChatItem> temps = new ArrayList<>();

        if (imageList != null) {
            // 将图片添加到临时集合
            temps.addAll(imageList);
        }

        if (videoList != null) {
            // 将视频添加到临时集合
            temps.addAll(videoList);
        }

        // 按时间降序排列
        Collections.sort(temps, new Comparator<ChatItem>() {
            @Override
            public int compare(ChatItem o1, ChatItem o2) {
                if (o1.getEndTime() > o2.getEndTime()) {
                    return -1;
                } else if (o1.getEndTime() < o2.getEndTime()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });


        // 创建全部媒体的相册section对象，并添加到列表信息
        if (!temps.isEmpty()) {
            // The combined section uses temps itself as its item list and takes getName() of the
            // newest item as its third argument.
            ChatSection all = new ChatSection(ALL_MEDIA_ID, context.getString(R.string.all_media),
                    temps.get(0).getName(), temps);

            allMedias.put(ALL_MEDIA_ID, all);
        }


        // videoList is used in the order given, not re-sorted, so its first element supplies
        // getName() here.
        if (videoList != null && !videoList.isEmpty()) {
            ChatSection allVideo = new ChatSection(ALL_VIDEO_ID, context.getString(R.string.all_video),
                    videoList.get(0).getName(), videoList);

            allMedias.put(ALL_VIDEO_ID, allVideo);
        }


        if (imageList != null && !imageList.isEmpty()) {
            // 遍历所有图片，添加到不同的相册
            for (ChatItem item : imageList) {
                // getCount() serves as the bucket id. The first image seen in a bucket supplies
                // that section's label and getName() value, and later images are only appended.
                int bucketId = item.getCount();
                ChatSection section = allMedias.get(bucketId);
                if (section == null) {
                    section = new ChatSection(bucketId, item.getLabel(), item.getName(), new ArrayList<ChatItem>());
                }

                ArrayList<ChatItem> pictures = section.getItems();
                pictures.add(item);
                section.setItems(pictures);
                allMedias.put(bucketId, section);
            }
        }

        List<ChatSection> albumList = new ArrayList<>();

        // 遍历list 添加到相册集合
        for (Integer key : allMedias.keySet()) {
            albumList.add(allMedias.get(key));
        }

        // 按照数量降序排列
        Collections.sort(albumList, new Comparator<ChatSection>() {
            @Override
            public int compare(ChatSection o1, ChatSection o2) {
                if (o1.getItems().size() > o2.getItems().size()) {
                    return -1;
                } else if (o1.getItems().size() < o2.getItems().size()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });

        return albumList;
    }




    /**
     * 创建相册
     */
    public static List<ChatSection> buildVideoAlbums(Context context, ArrayList<ChatItem> videoList) {
        return buildAlbums(context, null, videoList);
    }
}
