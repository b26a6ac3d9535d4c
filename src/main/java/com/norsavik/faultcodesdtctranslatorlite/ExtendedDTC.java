/*
 * Fetches descriptions of a manufacturer-specific fault code from a remote JSON service.
 * GetDescription calls getJson, which POSTs the manufacturer and code as form fields and returns
 * the whole response body as one string. GetDescription then parses that body into pairs of
 * English text and translation. Network and JSON failures are printed and swallowed, so callers
 * get null, or whatever pairs were parsed before the failure, instead of an exception.
 */
package com.norsavik.faultcodesdtctranslatorlite;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ExtendedDTC {

	public ArrayList<String[]> GetDescription(String manuf,String dtc){		
		
		ArrayList<String[]> al = null;
		
		try {			
			String server = "http://www.dtc-service.example/dtc-mob/index.php/FaultCodes/view/";

			Log.i("emobilepro", server);
			String json = getJson(server, manuf, dtc);
			Log.i("emobilepro", json);
			
			// A body of "[]", or one that is blank or only whitespace, means no result, and null
			// is returned rather than an empty list.
			if(json.equals(null)){
				return al;
			}else if(json.equals("[]")){
				return al;
			}else if(!json.equals(null)){
				if (json.trim().equals("")){
					return al;
				}
			}			

			JSONObject jObj = new JSONObject(json);	
			
			// A status of "fail" returns null. A missing status key throws JSONException, which
			// the outer catch also turns into a null result.
			if(jObj.getString("status").equals("fail")){
				return al;
			}				
			
			int count = 0; 
			try{
				// The count arrives as a string. A non-numeric value is treated as zero, which
				// returns null.
				count = Integer.parseInt(jObj.getString("count"));			
			}catch (NumberFormatException e) {
				count = 0; 
			}
			
			if (count == 0){
				return al;
			}

			al = new ArrayList<String[]>();
	
			// Entries are keyed "0", "1", ... up to count - 1
			int i = 0;
			while (i<count){
				// Example: a count of 2 reads objects "0" and "1", and each becomes {english,
				// translation}. A missing key throws, and the outer catch returns the list built
				// so far.
				JSONObject c = jObj.getJSONObject(i + "");	
				
				String[] s = new String[2];
				s[0] = c.getString("english");
				s[1] = c.getString("translation");

				al.add(s);
				i++;
			}
			
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (ClientProtocolException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return al;
	}

	public String getJson(String serverUrl, String manuf, String dtc) throws ClientProtocolException, IOException{
		StringBuilder builder = new StringBuilder();
				
        HttpClient client = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(serverUrl);
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
        nameValuePairs.add(new BasicNameValuePair("manuf", manuf));
        nameValuePairs.add(new BasicNameValuePair("code", dtc));
        httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
        HttpResponse response = client.execute(httpPost);
        HttpEntity entity = response.getEntity();
        InputStream content = entity.getContent();
        BufferedReader reader = new BufferedReader(new InputStreamReader(content));  
        String con;
        try {
            // Lines are joined with no separator, so line breaks in the body are dropped. The
            // finally block closes the reader and shuts down the client even if reading fails.
            while((con = reader.readLine()) != null) {
                builder.append(con);
            }
        } finally {
            reader.close();
            client.getConnectionManager().shutdown();
        }
        return builder.toString();
	}
}
