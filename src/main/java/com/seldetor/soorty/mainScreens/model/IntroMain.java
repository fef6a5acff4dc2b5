/*
 * Wraps a list of Intro items in a field named data, exposed as getIntroModels and setIntroModels.
 */
package com.seldetor.soorty.mainScreens.model;

import java.util.List;

public class IntroMain {

    List<Intro>data;

    public List<Intro> getIntroModels() {
        return data;
    }

    public void setIntroModels(List<Intro> models) {
        this.data = models;
    }


}
