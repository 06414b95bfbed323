/*
 * Empty Application subclass that takes all setup from GameApplication.
 */
package com.meltavio.mutisdk.library.demo;

import com.meltavio.sdk.library.app.GameApplication;

public class TestApplication extends GameApplication {

}
