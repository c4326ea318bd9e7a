/*
 * Records every script in one static list shared by all tests, so a test must clear it before
 * asserting on it.
 */
package com.telvato.wrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The JS bridge that a Cocos2d-x JS game supplies, looked up by name: keeps each script it is
 * asked to evaluate.
 */
public class Cocos2dxJavascriptJavaBridge {

    static final List<String> evaluated = new ArrayList<>();

    public static void evalString(String script) {
        evaluated.add(script);
    }
}
