/*
 * Wraps the native serial driver calls. Each method loads its arguments into one shared static
 * Param_Serial, calls Lib_n.CallFunc with a function id, and returns the driver's result from res.
 * Because every call reuses the same params, one call must finish before the next loads its
 * arguments. The buf reference set by a read or write stays in params after the call returns.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Sys;

public class FgSerialPort {

    /**
     * Single argument block shared by all four calls; _sInit runs its _iInit.
     */
    public  static  Param_Serial     params = new Param_Serial();

    // native function ids: 159 open, 160 close, 161 read, 162 write
    public static int open(int baudrate, int databits, int stopbits, int parity){

        params.i0 = baudrate;
        params.i1 = databits;
        params.i2 = stopbits;
        params.i3 = parity;
        Lib_n.CallFunc(159, params, Sys.context);

        // The result is read from res after the native call; SerialService treats 0 as a
        // successful open.
        return params.res;
    }

    public static int close(){
        Lib_n.CallFunc(160, params, Sys.context);
        return params.res;
    }

    /**
     * Offset and count go in i0 and i1; SerialTest treats a positive result as the byte count
     * received and -1 as a read error.
     */
    public static int readBytes(byte[] buf, int buf_offset, int buf_count){

        params.buf = buf;
        params.i0 = buf_offset;
        params.i1 = buf_count;
        Lib_n.CallFunc(161, params, Sys.context);
        return params.res;
    }

    /**
     * SerialTest.ping treats any nonzero result as a write error.
     */
    public static int writeBytes(byte[] buf, int buf_offset, int buf_count){

        params.buf = buf;
        params.i0 = buf_offset;
        params.i1 = buf_count;
        Lib_n.CallFunc(162, params, Sys.context);

        return params.res;
    }

    public    static    int COM_2_API_OPEN;
    public    static    int COM_2_API_CLOSE;
    public    static    int COM_2_API_READS;
    public    static    int COM_2_API_WRITES;

    ///////////////////////////////////////////////////////////////////////////////////////////

    public void _iInit()
    {
    }

    public static void _sInit()
    {
        params._iInit();
    }
    ///////////////////////////////////////////////////////////////////////////////////////////
}
