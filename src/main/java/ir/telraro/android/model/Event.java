/*
 * Holds an event's title, start and end as longs, image URL and self link. Instances are built
 * from org.json objects one by one or from an array, and Gson turns them to and from JSON text
 * keyed by field name.
 */
package ir.telraro.android.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Event {
	public String title;
	public long start;
	public long end;

	public String imageUrl;
	public String self;

	/**
	 * All five values are required. self comes from the nested "_links" object, and any missing
	 * key throws JSONException.
	 */
	public Event(JSONObject jsonObject) throws JSONException {
		this.title = jsonObject.getString("title");
		this.start = jsonObject.getLong("start");
		this.end = jsonObject.getLong("end");
		this.imageUrl = jsonObject.getString("imageUrl");
		this.self = jsonObject.getJSONObject("_links").getString("self");
	}

	public static List<Event> fromJsonArray(JSONArray jsonArray) throws JSONException {
		List<Event> results = new ArrayList<>();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			Event event = new Event(jsonObject);
			results.add(event);
		}
		return results;
	}

	/**
	 * Gson maps keys to field names, so self is read from a top-level "self" key. This matches
	 * getJsonString output, not the nested "_links" form the constructor reads.
	 */
	public static Event fromJsonString(String jsonstring) {
		Gson gson = new GsonBuilder()
				.create();
		return gson.fromJson(jsonstring, Event.class);
	}

	public String getJsonString() {
		Gson gson = new GsonBuilder()
				.create();
		return gson.toJson(this);
	}
}
