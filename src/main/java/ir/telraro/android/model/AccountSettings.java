/*
 * Holds an account's privacy flag and eight notification on/off flags, loads them from a server
 * JSON response and writes them back. getSettings fetches a URL and hands the body to parseJson,
 * which fills the fields and the self link from data, and emits this same instance. Callers then
 * change flags through the setters and call saveSettings, which serializes the fields with
 * createJson and posts them to the self link. The self link is the only state tying the two
 * requests together, so saveSettings has to follow a successful parseJson or a setSelf call.
 */
package ir.telraro.android.model;

import android.content.Context;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import ir.telraro.android.network.JsonRequest;
import ir.telraro.android.network.JsonSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.schedulers.Schedulers;

public final class AccountSettings {

    /**
     * Target URL for saveSettings; it starts empty and is replaced only by parseJson (from
     * data._links.self) or setSelf.
     */
    private String self = "";

    /**
     * Each flag below maps to one key under settings in both createJson and parseJson, with the
     * boolean kept under a nested value key; all start false until parsed or set.
     */
    private boolean privacy;
    private boolean followNotification;
    private boolean eventAttendeeNotification;
    private boolean walletNotification;
    private boolean newActivitiesNotification;
    private boolean checkInAvailableNotification;
    private boolean achievementNotification;
    private boolean dunroMessageNotification;
    private boolean likeActivitiesNotification;

    /**
     * Builds the body for saveSettings from the current flags and does not read self. With privacy
     * true and every other flag false it yields
     * {"settings":{"privacy":{"value":true},"followNotification":{"value":false},...}}, the same
     * shape parseJson reads under data.settings.
     */
    public final JSONObject createJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        JSONObject settings = new JSONObject();
        {
            // fill settings
            JSONObject privacyJson = new JSONObject();
            {
                privacyJson.put("value", this.privacy);
            }
            settings.put("privacy", privacyJson);

            JSONObject followNotificationJson = new JSONObject();
            {
                followNotificationJson.put("value", this.followNotification);
            }
            settings.put("followNotification", followNotificationJson);

            JSONObject eventAttendeeNotificationJson = new JSONObject();
            {
                eventAttendeeNotificationJson.put("value", this.eventAttendeeNotification);
            }
            settings.put("eventAttendeeNotification", eventAttendeeNotificationJson);


            JSONObject walletNotificationJson = new JSONObject();
            {
                walletNotificationJson.put("value", this.walletNotification);
            }
            settings.put("walletNotification", walletNotificationJson);

            JSONObject newActivitiesNotificationJson = new JSONObject();
            {
                newActivitiesNotificationJson.put("value", this.newActivitiesNotification);
            }
            settings.put("newActivitiesNotification", newActivitiesNotificationJson);

            JSONObject checkInAvailableNotificationJson = new JSONObject();
            {
                checkInAvailableNotificationJson.put("value", this.checkInAvailableNotification);
            }
            settings.put("checkInAvailableNotification", checkInAvailableNotificationJson);

            JSONObject achievementNotificationJson = new JSONObject();
            {
                achievementNotificationJson.put("value", this.achievementNotification);
            }
            settings.put("achievementNotification", achievementNotificationJson);

            JSONObject dunroMessageNotificationJson = new JSONObject();
            {
                dunroMessageNotificationJson.put("value", this.dunroMessageNotification);
            }
            settings.put("dunroMessageNotification", dunroMessageNotificationJson);

            JSONObject likeActivitiesNotificationJson = new JSONObject();
            {
                likeActivitiesNotificationJson.put("value", this.likeActivitiesNotification);
            }
            settings.put("likeActivitiesNotification", likeActivitiesNotificationJson);
        }
        // Only settings is written at the top level; the data wrapper and _links that parseJson
        // expects are not part of the outgoing body.
        jsonObject.put("settings", settings);

        return jsonObject;
    }


    public final boolean getAchievementNotification() {
        return achievementNotification;
    }

    public final boolean getCheckInAvailableNotification() {
        return checkInAvailableNotification;
    }

    public final boolean getDunroMessageNotification() {
        return dunroMessageNotification;
    }

    public final boolean getEventAttendeeNotification() {
        return eventAttendeeNotification;
    }

    public final boolean getFollowNotification() {
        return followNotification;
    }

    public final boolean getLikeActivitiesNotification() {
        return likeActivitiesNotification;
    }

    public final boolean getNewActivitiesNotification() {
        return newActivitiesNotification;
    }

    public final boolean getPrivacy() {
        return privacy;
    }

    public final String getSelf() {
        return self;
    }

    /**
     * Starts a GET to url inside this call and returns a stream that emits this instance once its
     * fields are filled from the response. It emits an error instead if the request fails or any
     * expected key is missing.
     */
    public final Observable<AccountSettings> getSettings(Context context, String url) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(url, "url");

        // The PublishSubject bridges the JsonSubscriber callbacks to the returned Observable, and
        // it relays only events that happen after a subscriber attaches.
        final PublishSubject<AccountSettings> obs = PublishSubject.create();

        // the third argument is left at its default value (mask 4)
        JsonRequest
                .get(context, url)
                .subscribe(new JsonSubscriber() {

                    // Completion of the request is not passed on, so the returned stream ends only
                    // through onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkParameterIsNotNull(e, "e");
                        obs.onError(e);
                    }

                    @Override
                    public void onNext(JSONObject json) {
                        Intrinsics.checkParameterIsNotNull(json, "json");
                        try {
                            // parseJson overwrites this object's fields and returns this, so the
                            // emitted value is the caller's own instance rather than a new one.
                            obs.onNext(parseJson(json));
                        } catch (JSONException ex) {
                            // a malformed response is reported like a failed request
                            onError(ex);
                        }
                    }
                });
        // subscribeOn only moves the act of subscribing to the io scheduler; the request above is
        // already running, and onNext reaches subscribers on the thread that calls the
        // JsonSubscriber.
        Observable<AccountSettings> settingsObservable = obs.subscribeOn(Schedulers.io());
        // Kotlin's Intrinsics checks throw when the value is null; they guard only against null.
        Intrinsics.checkExpressionValueIsNotNull(settingsObservable, "obs.subscribeOn(Schedulers.io())");
        return settingsObservable;
    }

    public final boolean getWalletNotification() {
        return walletNotification;
    }

    /**
     * Reads data.settings.<flag>.value for each of the nine flags and then data._links.self, and
     * returns this. Every key is required: org.json's getJSONObject, getBoolean and getString
     * throw JSONException when a key is missing or its value has the wrong type. Fields are
     * assigned one by one, so a failure partway leaves the earlier flags updated and the later
     * ones, plus self, unchanged.
     */
    public final AccountSettings parseJson(JSONObject json) throws JSONException {
        Intrinsics.checkParameterIsNotNull(json, "json");

        this.privacy = json.getJSONObject("data").getJSONObject("settings").getJSONObject("privacy").getBoolean("value");
        this.followNotification = json.getJSONObject("data").getJSONObject("settings").getJSONObject("followNotification").getBoolean("value");
        this.eventAttendeeNotification = json.getJSONObject("data").getJSONObject("settings").getJSONObject("eventAttendeeNotification").getBoolean("value");
        this.walletNotification = json.getJSONObject("data").getJSONObject("settings").getJSONObject("walletNotification").getBoolean("value");
        this.newActivitiesNotification = json.getJSONObject("data").getJSONObject("settings").getJSONObject("newActivitiesNotification").getBoolean("value");
        this.checkInAvailableNotification = json.getJSONObject("data").getJSONObject("settings").getJSONObject("checkInAvailableNotification").getBoolean("value");
        this.achievementNotification = json.getJSONObject("data").getJSONObject("settings").getJSONObject("achievementNotification").getBoolean("value");
        this.dunroMessageNotification = json.getJSONObject("data").getJSONObject("settings").getJSONObject("dunroMessageNotification").getBoolean("value");
        this.likeActivitiesNotification = json.getJSONObject("data").getJSONObject("settings").getJSONObject("likeActivitiesNotification").getBoolean("value");

        // The link is read last, so self changes only when all nine flags parsed.
        String selfLink = json.getJSONObject("data").getJSONObject("_links").getString("self");
        Intrinsics.checkExpressionValueIsNotNull(selfLink, "json.getJSONObject(\"data\u2026links\").getString(\"self\")");
        this.self = selfLink;

        return this;
    }

    /**
     * Posts createJson() to self and returns a stream that emits Unit once per response, or an
     * error when the request fails. createJson runs before the request starts, so its
     * JSONException reaches the caller directly rather than through the stream. The response body
     * is ignored.
     */
    public final Observable<Unit> saveSettings(Context context) throws JSONException {
        Intrinsics.checkParameterIsNotNull(context, "context");

        final PublishSubject<Unit> obs = PublishSubject.create();

        JsonRequest
                .post(context, this.self, createJson())
                .subscribe(new JsonSubscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkParameterIsNotNull(e, "e");
                        obs.onError(e);
                    }

                    @Override
                    public void onNext(JSONObject json) {
                        Intrinsics.checkParameterIsNotNull(json, "json");
                        obs.onNext(Unit.INSTANCE);
                    }
                });
        Observable<Unit> saveObservable = obs.subscribeOn(Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(saveObservable, "obs.subscribeOn(Schedulers.io())");
        return saveObservable;
    }

    public final void setAchievementNotification(boolean achievementNotification) {
        this.achievementNotification = achievementNotification;
    }

    public final void setCheckInAvailableNotification(boolean checkInAvailableNotification) {
        this.checkInAvailableNotification = checkInAvailableNotification;
    }

    public final void setDunroMessageNotification(boolean dunroMessageNotification) {
        this.dunroMessageNotification = dunroMessageNotification;
    }

    public final void setEventAttendeeNotification(boolean eventAttendeeNotification) {
        this.eventAttendeeNotification = eventAttendeeNotification;
    }

    public final void setFollowNotification(boolean followNotification) {
        this.followNotification = followNotification;
    }

    public final void setLikeActivitiesNotification(boolean likeActivitiesNotification) {
        this.likeActivitiesNotification = likeActivitiesNotification;
    }

    public final void setNewActivitiesNotification(boolean newActivitiesNotification) {
        this.newActivitiesNotification = newActivitiesNotification;
    }

    public final void setPrivacy(boolean privacy) {
        this.privacy = privacy;
    }

    /**
     * Lets a caller set the save target without a prior parseJson; null is rejected by the check.
     */
    public final void setSelf(String self) {
        Intrinsics.checkParameterIsNotNull(self, "<set-?>");
        this.self = self;
    }

    public final void setWalletNotification(boolean walletNotification) {
        this.walletNotification = walletNotification;
    }
}
