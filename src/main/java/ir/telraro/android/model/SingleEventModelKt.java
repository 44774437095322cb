/*
 * Builds a SingleEventModel from JSON: Gson fills fields by name, then the required _links object,
 * whose absence throws JSONException, becomes the links map.
 */
package ir.telraro.android.model;

import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SingleEventModelKt {
   public static final SingleEventModel jsonToSingleEventModel(JSONObject json) throws JSONException {
      SingleEventModel model = new GsonBuilder().create().fromJson(json.toString(), SingleEventModel.class);
      Map<String, String> links = Links.fromJson(json.getJSONObject("_links"));
      model.setLinks(links);
      return model;
   }
}
