/*
 * Builds a new map on each call that links six category headings to lists of subcategory names.
 * Only Cards gets entries (six of them), and the other five lists stay empty.
 */
package com.seldetor.soorty.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableListDataPump {
    public static HashMap<String, List<String>> getData() {
        // HashMap keeps no insertion order, so code that shows these headings in a fixed order
        // must order the keys itself.
        HashMap<String, List<String>> expandableListDetail = new HashMap<String, List<String>>();

        // Each call creates new lists, so a caller may modify the result without affecting later
        // calls.
        List<String> photoPrintList = new ArrayList<String>();
        List<String> photobooksList = new ArrayList<String>();
        List<String> cardsList = new ArrayList<String>();
        cardsList.add("Birthday Cards");
        cardsList.add("Wedding Cards");
        cardsList.add("Greeting Cards");
        cardsList.add("Invitation Cards");
        cardsList.add("Festival Cards");
        cardsList.add("Certificates");
        List<String> calendarsList = new ArrayList<String>();
        List<String> giftList = new ArrayList<String>();
        List<String> commercialList = new ArrayList<String>();

        expandableListDetail.put("Photo Print", photoPrintList);
        expandableListDetail.put("Photobooks", photobooksList);
        expandableListDetail.put("Cards", cardsList);
        expandableListDetail.put("Calendars", calendarsList);
        expandableListDetail.put("Gift", giftList);
        expandableListDetail.put("Commercial", commercialList);
        return expandableListDetail;
    }
}
