// Stand-in for the UC channel SDK's parameter map (not served here).
package cn.gundam.sdk.shell.param;

import java.util.HashMap;

public class SDKParams extends HashMap<String, Object> {
}
