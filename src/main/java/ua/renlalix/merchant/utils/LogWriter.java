package ua.renlalix.merchant.utils;

import java.util.logging.Level;

import ua.renlalix.merchant.app.IPayApp;

public class LogWriter
{
    /**
     * Levels passed to write run 0..3, so with 4 here none of them reach the logger.
     */
    private final static int logLevel = 4;

    /**
     * Levels: 0 debug, 1 info, 2 warning, 3 error. Levels 0 and 1 both log at INFO.
     */
    public static void write(String msg, int level){
        if (level == 0 && level >= logLevel) IPayApp.logger.log(Level.INFO, "DEBUG:" + msg);
        if (level == 1 && level >= logLevel) IPayApp.logger.log(Level.INFO, "INFO:" + msg);
        if (level == 2 && level >= logLevel) IPayApp.logger.log(Level.WARNING, "WARNING:" + msg);
        if (level == 3 && level >= logLevel) IPayApp.logger.log(Level.SEVERE, "ERROR:" + msg);
    }

    public static void write(String msg){
        write(msg, 0);
    }
}
