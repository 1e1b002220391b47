/*
 * Exposes the int baudrate field of an FgSerialNetwork to SlotAccessor-based code, casting the
 * untyped target object on each get and set.
 */
package teltaria.vm.easyioFGSerialDriver;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgBasicNetwork;
import teltaria.vm.easyioFGSerial.SerialService;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufInStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * Base class for serial networks on top of FgBasicNetwork. start, stop and slot changes open or
 * close the port through the SerialService looked up from the app, and commOpen records whether
 * this instance holds the port open. readComm reads up to RX_BUFFER_MAX bytes into the inbound
 * packet and, when responseReceive accepts it, passes the input to toResponse if sendAsyncMessage
 * marked a reply as expected, or to unsolicitedResponse otherwise. Subclasses override those three
 * hooks; the defaults accept every read and ignore the data. Changing baudrate, databits, stopbits
 * or parity while enabled closes and reopens the port with the new settings.
 */
public abstract class FgSerialNetwork
  extends FgBasicNetwork
{
  /**
   * Upper bound handed to readBytes, so the inbound packet buffer must hold at least this many
   * bytes; a read of up to 128 bytes always fits in the short size field.
   */
  public static final int RX_BUFFER_MAX  = 128;

  //network status states
  public static int OK;
  public static int DOWN;
  public static int FAULT;
  public static int DISABLED;

  /**
   * Looks the service up on every call and may return null; openComm and closeComm return early in
   * that case.
   */
  public SerialService getSerialService()
  {
    return ((SerialService)Sys.app.lookupService(teltaria.vm.easyioFGSerial.KitConst.typeSerialService));
  }

  /////////////////////////////////////////////////////////////////
  // Fields
  /////////////////////////////////////////////////////////////////
  public int port;                                           //port
  public int baudrate;                                       //baudrate
  public byte databits;                                      //databits
  public byte stopbits;                                      //stopbits
  public byte parity;                                        //parity

  public static StrRef baudRange;
  public static StrRef dataBitRange;
  public static StrRef stopBitRange;
  public static StrRef parityRange;

  /**
   * Set to 1 only after this instance's open succeeds and cleared only when a close succeeds;
   * openComm does nothing while it is set.
   */
  public byte commOpen;                      //Is open serial port

  /////////////////////////////////////////////////////////////////
  // Methods
  /////////////////////////////////////////////////////////////////

  public void start() {
    super.start();
    // A disabled network never opens the port and gets status 3, the same value changed() writes
    // when enable is cleared.
    if (enable!= 0){
      openComm();
    }
    else{
      (this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status,3);
    }
    setState(0);
  }

  public void stop() {
    super.stop();
    //stop network
    if (enable != 0){
      closeComm();
    }
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    // Slot names are compared by reference against the KitConst constants. The status is written
    // before opening, so a failed open can still overwrite it with 2.
    if ((slot.name == KitConst.str0 ? 1 : 0) != 0)
    {
      (this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status,
       ((enable)!= 0 ? 0  : 3));

      if( enable!= 0 )
      {
        openComm();
      }
      else
      {
        closeComm();
      }
      return;
    }
    // Only these four settings trigger a reopen, and only while enabled; a change to port does not
    // reopen.
    if( ((slot.name == KitConst.str1 ? 1 : 0)!= 0)|| ((slot.name == KitConst.str2 ? 1 : 0)!= 0)||
        ((slot.name == KitConst.str3 ? 1 : 0)!= 0)|| ((slot.name == KitConst.str4 ? 1 : 0)!= 0) )
      if( enable!= 0 )
      {
        closeComm();
        openComm();
        return;
      }
  }

  public void openComm() {
    //get serial service
    SerialService serial = getSerialService();
    if  ((serial != null ? (byte)0 : (byte)1)!= 0) return;

    //if not already active
    if( (commOpen ^ 1)!= 0 )
    {
      //check the port is not already opened
      if( (getSerialService().isOpen() ^ 1)!= 0 )
      {
        //open com
        if(getSerialService().open (name,baudrate,(int)databits & 0xFF,(int)stopbits & 0xFF,(int)parity & 0xFF)!= 0 )
        {
          //update is connect
          commOpen = 1;

          //clear response received flag
          setResponseRecieve ((byte)0);

          //update status
          setState(0);
        }
        else{//set fault status
          (this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status,2);}
      }
      else{//set fault status
        (this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status,2);}
    }
  }

  public void closeComm() {
    SerialService serial = getSerialService();
    if  ((serial != null ? (byte)0 : (byte)1)!= 0) return;
    // commOpen is cleared only if it was set, the service reports the port open and close
    // succeeds; otherwise it stays 1 and later openComm calls skip opening.
    if( ((commOpen!= 0 && ((getSerialService().isOpen()!= 0 && getSerialService().close()!= 0))) ? 1 : 0)!= 0 ){
      commOpen = 0;
    }
  }

  public void readComm()
  {
    int         len;

    //read
    if( (((len = getSerialService().readBytes(getPacketIn().bytes,0,RX_BUFFER_MAX)) <= 0) ? 1 : 0)!= 0 ) return;
    getPacketIn().size = (short) len;

    //check if has a full message
    if( responseReceive (getPacketIn())!= 0 )
    {
      //set flag
      setResponseRecieve ((byte)1);

      // The expected flag is cleared before dispatching, so later reads are routed as unsolicited
      // until the next sendAsyncMessage.
      if( isResponseExpected()!= 0 )
      {
        //clear response expected flag
        setResponseExpected ((byte)0);

        //process data
        toResponse (getIn());
      }
      else
      {//unsolicited response
        unsolicitedResponse (getIn());
      }
    }
  }

  /**
   * Marks a reply as expected, so the next complete packet read by readComm goes to toResponse.
   */
  public void sendAsyncMessage(byte[] bytes,int len)
  {
    //set response expected flag
    setResponseExpected ((byte)1);

    //send
    getSerialService().writeBytes(bytes,0,len);
  }

  /**
   * Clears the expected flag, so any reply to this message reaches unsolicitedResponse.
   */
  public void sendMessage(byte[] bytes,int len)
  {
    //clear response expected flag
    setResponseExpected ((byte)0);

    //send
    getSerialService().writeBytes(bytes,0,len);
  }

  /**
   * The default treats every non-empty read as a full message; subclasses override it to wait for
   * a complete frame.
   */
  public byte responseReceive(Buf packet){return 1;}

  public void toResponse(BufInStream is){}

  public void unsolicitedResponse(BufInStream is){}

  public byte isCommActive(){return commOpen;}

  /**
   * Runs super._iInit first, then sets the type and the default port and serial settings.
   */
  public void _iInit() {super._iInit();type = KitConst.typeFgSerialNetwork;port = 2;baudrate = 3;databits = 3;stopbits = 0;parity = 0;}
}
