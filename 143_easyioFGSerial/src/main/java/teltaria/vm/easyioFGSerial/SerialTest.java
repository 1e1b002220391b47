/*
 * Opens the serial service with this component's baud, data-bit, stop-bit and parity settings and,
 * while enabled, writes a fixed frame through it every 500 ms. start opens the port or marks the
 * status disabled, stop closes it, and changed opens, closes or reopens the port when the enable
 * or parameter slots change. commOpen records whether this component opened the port and gates
 * closing and sending. The status slot is set to 0 for ok, 2 for fault and 3 for disabled. execute
 * checks a millisecond deadline held in waitTimer and, once it passes, moves the deadline forward
 * and sends the frame.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * SerialTest to test serial communication.
 * While enabled, it sends a PING frame through the serial service
 * every 500 milliseconds.
 */
public class SerialTest
  extends Component
{

  public static int OK;
  public static int DOWN;
  public static int FAULT;
  public static int DISABLED;

  public static StrRef statusRange;
  public static StrRef baudRange;
  public static StrRef dataBitRange;
  public static StrRef stopBitRange;
  public static StrRef parityRange;

  public int status;
  public byte enable;
  public int port;
  public int baudrate;
  public byte databits;
  public byte stopbits;
  public byte parity;
  public byte simEnable;
  public long waitTimer;            //Timer to wait response
  public byte commOpen;             //state of port

////////////////////////////////////////////////////////////////
//  Component  
////////////////////////////////////////////////////////////////

public SerialService getSerialService()
{
  // Can return null. openComm and closeComm return early in that case.
  return (SerialService)Sys.app.lookupService(KitConst.typeSerialService);
}

public void start()
{
  super.start();

  if (enable != 0)
    openComm();
  else
    setInt(KitConst.slotSerialTest_status, 3);   // disabled

  // Schedules the first send 500 ms after start, whether or not the port opened.
  resetResponseTimer();
  
  Sys.out.print(KitConst.str2).printBool(commOpen).nl();
  
}

public void stop()
{
  super.stop();
  
  closeComm();
  
  Sys.out.print(KitConst.str3).printBool(commOpen).nl();
}
   

public void openComm()
{
  if(getSerialService() == null)return;
  if (commOpen == 0)
  {
    // A service that is already open is reported as a fault and is not shared.
    if (getSerialService().isOpen() == 0)
    {
      // A nonzero return means success. The byte settings are masked to 0..255 so negative byte
      // values reach open as unsigned values.
      if (getSerialService().open(super.name, baudrate, 
                                  databits & 0xff, stopbits & 0xff, 
                                  parity & 0xff) != 0)
        commOpen = 1;
      else
        setInt(KitConst.slotSerialTest_status, 2);   // fault
    }
    else
      setInt(KitConst.slotSerialTest_status, 2);     // fault
  }
}

public void closeComm()
{
  if(getSerialService() == null)return;
  // If close returns 0, commOpen stays 1 and the status is left unchanged.
  if ((commOpen != 0) && (getSerialService().isOpen() != 0))
  {
    if (getSerialService().close() != 0)
    {
      setInt(KitConst.slotSerialTest_status, 3);     // disabled
      commOpen = 0;
    }
  }
}

public void changed(teltaria.vm.sys.Slot slot)
{
  super.changed(slot);
  
  if (slot.name == KitConst.str4)
  {
    // The status is set first, so a failed openComm can still overwrite it with 2.
    setInt(KitConst.slotSerialTest_status, enable != 0 ? 0 : 3);   // ok : disabled

    if (enable != 0)
      openComm();
    else
      closeComm();

    Sys.out.print(KitConst.str5).print(super.name).print(KitConst.str6).printBool(commOpen).nl();
  }
  else if (slot.name == KitConst.str7 ||
           slot.name == KitConst.str8 ||
           slot.name == KitConst.str9 ||
           slot.name == KitConst.str10)
  {
    // reopen the port so the new parameters take effect
    if (enable != 0)
    {
      // The port is closed first because openComm does nothing while commOpen is 1.
      closeComm();
      openComm();
    }

    Sys.out.print(KitConst.str11).printBool(commOpen).nl();
  }
}

//////////////////////////////////////////////////////////////////////////
// SerialTest
//////////////////////////////////////////////////////////////////////////

public void setEnable(byte enable)
{
  // Stores into simEnable. enable itself is not changed here.
  simEnable = enable;
}

// Current time in milliseconds
public static long getTick( )
{
  long ticks;

  ticks = Sys_n.ticks(Sys.context);
  // For example, 2,500,000,000 ticks gives 2500.
  return (ticks / 1000000);
}

public void resetResponseTimer()
{
  // For example, a tick of 2500 sets the deadline to 3000. execute then sends once the tick
  // exceeds 3000.
  waitTimer = getTick( ) + 500;
}

public void execute()
{
  super.execute();

  if(enable != 0)
  {
    if (getTick() > waitTimer)
    {
      resetResponseTimer();
      ping();
    }
  }
}

/**
 * outBufOut is bound to outBuf in _iInit, so its writes fill outBuf.
 */
public Buf                      outBuf = new Buf();
public BufOutStream         outBufOut = new BufOutStream();
public Buf                      inBuf = new Buf();
public static int MAX_BUF_SIZE;

public void ping()
{
  if(commOpen != 0 )
  {

    // clear output buffers
    outBuf.clear();
    // This clears the same buffer that outBufOut writes into.
    outBufOut.buf.clear();

    // The frame has 17 header bytes, 9 payload bytes and 1 checksum byte, 27 in all, which fits
    // the 128-byte buffer.
    outBufOut.write( 0x7e );                //Flag Sequence '~'
    outBufOut.write( 0x00 );
    outBufOut.write( 0x17 );
    outBufOut.write( 0x10 );
    outBufOut.write( 0x01 );
    outBufOut.write( 0x00 );
    outBufOut.write( 0x13 );
    outBufOut.write( 0xa2 );
    outBufOut.write( 0x00 );
    outBufOut.write( 0x40 );
    outBufOut.write( 0x92 );
    outBufOut.write( 0x68 );
    outBufOut.write( 0xef );
    outBufOut.write( 0xff );
    outBufOut.write( 0xfe );
    outBufOut.write( 0x00 );
    outBufOut.write( 0x00 );

    // Payload data: "SP=72<CR>"
    outBufOut.write( 0x53 );    //'S'
    outBufOut.write( 0x50 );    //'P'
    outBufOut.write( 0x3D );    //'='
    outBufOut.write( 0x37 );    //'7'
    outBufOut.write( 0x32 );    //'2'
    outBufOut.write( 0x3C );    //'<'
    outBufOut.write( 0x43 );    //'C'
    outBufOut.write( 0x52 );    //'R'
    outBufOut.write( 0x3E );    //'>'
    outBufOut.write( 0xBB );    //Checksum

    // A nonzero return is treated as a write error. The size is masked to 16 bits, and inBuf is
    // cleared only after a successful write.
    if(getSerialService().writeBytes(outBuf.bytes,0, outBuf.size & 0xffff) != 0)
    {
      Sys.out.print(KitConst.str12).nl();
      return;
    }
    else
      inBuf.clear();
  }
  else
  {
    Sys.out.print(KitConst.str13).nl();
  }

}

////////////////////////////////////////////////////////////////////////////////
// Reflection
////////////////////////////////////////////////////////////////////////////////

public void _iInit() {
  super._iInit();
  super.type = KitConst.typeSerialTest;
  status = 0;
  enable = 0;
  port = 2;
  baudrate = 4;
  databits = 1;
  stopbits = 0;
  parity = 2;
  // Both buffers get a capacity of 128 bytes, and outBufOut must be bound only after outBuf is
  // initialized.
  outBuf._iInit(128);
  outBufOut._iInit(outBuf);
  inBuf._iInit(128);
}

}
