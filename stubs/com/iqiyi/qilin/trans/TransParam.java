// Stand-in for the attribution SDK's parameter constants (com.iqiyi.qilin.trans.TransParam; not
// served here).
package com.iqiyi.qilin.trans;

public class TransParam {
    public enum LogLevel {
        LOG_DEBUG
    }
}
