/*
 * Static data-type code slots for boolean, integer and float values; nothing here assigns them, so
 * each stays 0 unless set elsewhere.
 */
package teltaria.vm.easyioFGLcd;

public class FGLcdDataType
  {
    public static int BOOL;
    public static int BOOLWRITABLE;
    public static int BOOLONESHOT;
    public static int BOOLOVERWRITE;
    public static int INT;
    public static int INTWRITABLE;
    public static int FLOAT;
    public static int FLOATWRITABLE;
    public static int FLOATONESHOT;
    public static int FLOATOVERWRITE;

    public void _iInit() {}
  }
