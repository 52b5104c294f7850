package connect.app.videocallandchat.model;

import com.orm.SugarRecord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A fake caller, stored by Sugar ORM and handed between screens under the "Fake" extra.
 * callType picks the call style: 0 Android, 1 Messenger, 2 Line, 3 WeChat, 4 WhatsApp. time is
 * the delay in seconds before the call rings.
 */
public class Fake extends SugarRecord implements Serializable {
    public String name;
    public String urlImage;
    public String urlVideo;
    public int callType;
    public int time;
    public String phone;
    public String urlAudio;

    public Fake() {
    }

    public Fake(String name, String urlImage, String urlVideo, int callType, int time, String phone, String urlAudio) {
        this.name = name;
        this.urlImage = urlImage;
        this.urlVideo = urlVideo;
        this.callType = callType;
        this.time = time;
        this.phone = phone;
        this.urlAudio = urlAudio;
    }

    /**
     * Every stored caller in insertion order, in a list that supports removal.
     */
    public static List<Fake> getAll() {
        return new ArrayList<>(SugarRecord.listAll(Fake.class));
    }

    public String getName() {
        return name;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getUrlVideo() {
        return urlVideo;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
