/*
 * Looks up a code in the app's compiled globaldtc XML resource. It finds a DTC element whose text
 * equals the requested code, ignoring case, and returns the text of the description-english
 * element that directly follows it. It returns an empty string when there is no match or when
 * parsing fails.
 */
package com.norsavik.faultcodesdtctranslatorlite;

import android.app.Activity;
import android.content.res.XmlResourceParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GlobalDTC {
	
	// Looks up the English description of a DTC in the bundled globaldtc XML resource.
	public String getGlobalDTCFromXML(String dtc, Activity act){		
		String dtcDescription = "";
		XmlResourceParser xpp = null;

		try {
			xpp =act.getResources().getXml(R.xml.globaldtc);

			// Steps past the start-of-document event so the loop begins on the first real event.
			xpp.next();
			int eventType = xpp.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_TAG){ 
					if (xpp.getName().equals("DTC")){
						
						eventType = xpp.next();
						
						if (eventType == XmlPullParser.END_DOCUMENT) {
							break;
						}else{
							if (xpp.getText().toUpperCase().equals(dtc.toUpperCase())){
								// These two steps move past the matched DTC's end tag onto the
								// next element. Only a description-english start tag there gives a
								// result; otherwise the outer loop keeps scanning.
								eventType = xpp.next();
								eventType = xpp.next();
								
								if (eventType == XmlPullParser.END_DOCUMENT) {
									break;
								}else{
									if (eventType == XmlPullParser.START_TAG && xpp.getName().toLowerCase().equals("description-english")){		
										eventType = xpp.next();		

										if (eventType == XmlPullParser.END_DOCUMENT) {
											break;
										}else{
											dtcDescription = xpp.getText();
											break;
										}
									}
								}
							}
						}						
					}
				}
				eventType = xpp.next();
			}
			
		} catch (XmlPullParserException e1) {		
			e1.printStackTrace();
		} catch (IOException e1) {	
			e1.printStackTrace();
		}finally {
			xpp.close();
		}
		
		return dtcDescription;
	}

}
