/*
 * Holds a package name and version name, converting them to and from a single "name@version" id
 * string and to a JSON object with the keys name and version.
 */
package ir.telraro.android.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain object to hold Package Information
 */
public class DeviceInstalledPackage {
    public String name;
    public String versionName;

    public DeviceInstalledPackage(String name, String versionName) {
        this.name = name;
        this.versionName = versionName;
    }

    public static DeviceInstalledPackage fromId(String id){
        String[] strings = id.split("@");
        return new DeviceInstalledPackage(strings[0],strings[1]);
    }

    public String getId(){
        return name+"@"+versionName;
    }

    public JSONObject getJson(){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("name",name);
            jsonObject.put("version",versionName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
