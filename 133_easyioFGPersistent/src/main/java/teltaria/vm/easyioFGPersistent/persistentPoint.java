/*
 * Base for components that keep one value in a shared-memory store, reached through native calls
 * that each take a persistentStruct describing one request. start loads the store once for all
 * instances. execute then runs a shared init sequence that checks the four-byte format ID at
 * offset 0, and writes that ID when the area reads as all 0xff. After that, changed() arms read or
 * write requests, and execute drives at most one of them per call through readProcess or
 * writeProcess. Each is a send-then-poll state machine. A static mutex lets only one point have an
 * access in flight, while subclasses supply the typed access calls and what to do with results.
 */
package teltaria.vm.easyioFGPersistent;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public abstract class persistentPoint
    extends
      Component
{

/*+ ------------------------------------------------------------------------+*/
/*+              persistentPoint Slot Rel Section                           +*/
/*+ ------------------------------------------------------------------------+*/
////////////////////////////////////////////////////////////////
//  persistentPoint Slot Value
////////////////////////////////////////////////////////////////
    public byte enable;
    /**
     * Text set by setStatus from the latest result code; _iInit gives it 64 bytes.
     */
    public Buf status = new Buf();
    /**
     * -1 means unassigned: changed() ignores requests while it is -1, and execute reports -3 for
     * any value outside 0..127.
     */
    public int channel;

////////////////////////////////////////////////////////////////
//  start
////////////////////////////////////////////////////////////////
    public void start()
    {
      // initialized is static, so only the first instance to start loads the shared memory; later
      // instances reuse the shared shareMemRes and initState.
      if(initialized == 0)
      {
        loadShareMem();
        // A nonzero load result keeps isShareMemOk at 0, so every execute returns at once.
        shareMemRes = persStruct.res;
        initialized = (byte)1;
        setStatus(shareMemRes);
        // State 1 makes the next execute send the format-ID read.
        initState = 1;
      }

      registerType();
    }
////////////////////////////////////////////////////////////////
//  stop
////////////////////////////////////////////////////////////////
    public void stop()
    {
      // Unloads only when the whole app is stopping, so stopping one point leaves the region in
      // place for the others.
      if(Sys.app.isRunning() == 0) unLoadShareMem();
      unRegisterType();
    }
////////////////////////////////////////////////////////////////
//  changed
////////////////////////////////////////////////////////////////
    public void changed(Slot slot)
    {
      super.changed(slot);

      // A change to the str0 slot arms a write, but only for an enabled point with an assigned
      // channel. The machine restarts from idle unless a request is awaiting its reply; then that
      // request finishes first and the new one follows it.
      if(slot.name == KitConst.str0)
      {
        if (enable != 0 && channel != -1)
        {
          writeFlag = (byte)1;
          if (writeDone != 0)
          {
            writeStateMac = 0;
          }
          else
          {
            writeAgain = (byte)1;
          }
        }
      }
      else if(  slot.name == KitConst.str1
              ||slot.name == KitConst.str2)
      {
        if (enable != 0 && channel != -1)
        {
          readFlag = (byte)1;
          if (readDone != 0)
          {
            readStateMac = 0;
          }
          else
          {
            readAgain = (byte)1;
          }
        }

        // Re-registers on a str1 change whenever a channel is assigned, even for a disabled point.
        if(slot.name == KitConst.str1&& channel != -1)
        {
          registerType();
        }
      }
    }

////////////////////////////////////////////////////////////////
//  execute
////////////////////////////////////////////////////////////////

    public void execute()
    {
      int resTmp;


      // shareMemRes stays -1 from _sInit until start loads the store, so nothing runs before that.
      if(isShareMemOk() == 0)
      {
        return ;
      }

      // init states: 1 read ID, 2 wait for read reply, 3 write ID,
      // 4 wait for write reply, 5 done, -1 format ID error
      if(formatIDOk == 0)
      {
        // The states are tested in sequence, not as alternatives, so one call can send the ID read
        // and also poll its reply.
        if(initState == 1)
        {
          readID();
          initState = 2;
        }
        if(initState == 2)
        {
          resTmp = getReply();
          // 0x86: not yet done, 0: ok
          if(resTmp != 0x86
            &&resTmp == 0
            &&persStruct.readwrite == 1)
          {
            // These are the four bytes writeID stores, so the store is already formatted.
            if(  ((persStruct.data[0]&0xff) == 0x50)
               &&((persStruct.data[1]&0xff) == 0x53)
               &&((persStruct.data[2]&0xff) == 0x30)
               &&((persStruct.data[3]&0xff) == 0x31))
            {
              initState = 5;
            }
            else if(  ((persStruct.data[0]&0xff) == 0xff)
                    &&((persStruct.data[1]&0xff) == 0xff)
                    &&((persStruct.data[2]&0xff) == 0xff)
                    &&((persStruct.data[3]&0xff) == 0xff))
            {
              initState = 3;
            }
            else
            {
              // Any other ID is kept for the setStatus(-1) message, and init stops at -1. Because
              // initState is static, every point stays blocked there.
              formatIDErr = 1;
              currentFormatID[0] = (byte)((persStruct.data[0]&0xff)&0xff);
              currentFormatID[1] = (byte)((persStruct.data[1]&0xff)&0xff);
              currentFormatID[2] = (byte)((persStruct.data[2]&0xff)&0xff);
              currentFormatID[3] = (byte)((persStruct.data[3]&0xff)&0xff);

              setStatus(-1);
              initState = -1;
            }
          }
        }
        if(initState == 3)
        {
          writeID();
          initState = 4;
        }
        if(initState == 4)
        {
          resTmp = getReply();
          if(resTmp != 0x86
            &&resTmp == 0)
          {
            // After a successful ID write, the sequence returns to state 1 to read the ID back and
            // compare it.
            initState = 1;
          }
        }
        if(initState == 5)
        {
          // formatIDOk is per instance while initState is shared, so each point sets its own flag
          // here on its next call after state 5 is reached. The queued read loads the point's
          // stored value first.
          formatIDOk = 1;
          readFlag = (byte)1;
          readStateMac = 0;
          setStatus(0);
        }
        else if(initState == -1)
        {
          if(formatIDErr != 0)
          {
            setStatus(-1);
          }
          return;
        }
        else
        {
          // States 2 and 4 end here while their reply is pending, and the next call polls again.
          return;
        }
      }
      // The mutexGranted exceptions let the current owner finish its access and release the mutex,
      // even if its channel, registration or enable changed meanwhile.
      if((channel < 0 || channel > 127) && mutexGranted == 0)
      {
        setStatus(-3);
        return ;
      }
      if(isRegistered == 0 && mutexGranted == 0)
      {
        setStatus(-2);
        return;
      }

      if(enable == 0 && mutexGranted == 0)
      {
        return ;
      }


      // Reads take priority over writes, except over a write already awaiting its reply. A
      // pending write waits until the read finishes.
      if(readFlag != 0 && writeDone != 0)
      {
        // mutexFree is static, so other points wait, while mutexGranted lets this owner keep
        // calling readProcess on later ticks until the reply arrives.
        if (mutexFree != 0 || mutexGranted != 0)
        {
          mutexFree = (byte)0;
          mutexGranted = (byte)1;
          readProcess();
          // Records which kind of access last took the mutex: 1 for write, 0 for read.
          lastReqWrite = (byte)0;
        }
      }
      else if (writeFlag != 0)
      {
        if (mutexFree != 0 || mutexGranted != 0)
        {
          mutexFree = (byte)0;
          mutexGranted = (byte)1;
          writeProcess();
          lastReqWrite = (byte)1;
        }
      }
    }
    public abstract int writePoint();

    public abstract int readPoint();

    public abstract void updateValue();


    public abstract void updateOut();

    public abstract void registerType();

    public abstract void unRegisterType();

    // access states: 0 idle, 1 send, 2 wait for reply, 3 done
    public void writeProcess()
    {
      // States fall through within one call, as in execute, so a request can be sent in the same
      // call that leaves idle.
      if (writeStateMac == 0)
      {
        if(writeFlag != 0)
        {
          writeStateMac = 1;
        }
      }

      if (writeStateMac == 1)
      {
        // writeDone is 0 while an earlier write awaits its reply, so no second write is sent until
        // then.
        if(writeDone != 0)
        {
          // A nonzero result from writePoint means the send failed. The machine then goes straight
          // to done with that status and never polls.
          int tmp = writePoint();
          if(tmp == 0)
          {
            writeStateMac = 2;
            writeDone = (byte)0;
          }
          else
          {
            setStatus(tmp);
            writeStateMac = 3;
          }
        }
      }
      if (writeStateMac == 2)
      {
        // 0x86 means the reply is not ready, so the machine stays in state 2 and polls again on
        // the next execute.
        int replyStatus = getReply();
        if(replyStatus != 0x86)
        {
          if(replyStatus == 0)
          {
            writeDone = (byte)1;
            writeStateMac = 3;
            updateOut() ;
          }
          else
          {
            writeDone = (byte)1;
            writeStateMac = 3;
            setStatus(replyStatus);
          }
        }
      }
      // Done state: release the shared mutex and clear the request, unless changed() asked for
      // another while it awaited its reply. This is reached on both success and error.
      if (writeStateMac == 3)
      {
        mutexFree = (byte)1;
        mutexGranted = (byte)0;
        writeStateMac = 0;
        // A request armed by changed() during the wait is carried into writeFlag, so the next
        // execute starts it.
        writeFlag = writeAgain;
        writeAgain = (byte)0;
      }
    }

    public void readProcess()
    {
      // Same sequence as writeProcess, with readDone guarding the send and readAgain carrying a
      // late request.
      if (readStateMac == 0)
      {
        if(readFlag != 0)
        {
          readStateMac = 1;
        }
      }

      if (readStateMac == 1)
      {
        if(readDone != 0)
        {
          int tmp = readPoint();
          if(tmp == 0)
          {
            readStateMac = 2;
            readDone = (byte)0;
          }
          else
          {
            setStatus(tmp);
            readStateMac = 3;
          }
        }
      }
      if (readStateMac == 2)
      {
        int replyStatus = getReply();
        if(replyStatus != 0x86)
        {
          if(replyStatus == 0)
          {
            // updateValue runs only when the finished request was a read (readwrite 1), as set by
            // the last read() or write() on this persStruct.
            if(persStruct.readwrite == 1)
            {
              updateValue();
            }
            readDone = (byte)1;
            readStateMac = 3;
          }
          else
          {
            readDone = (byte)1;
            readStateMac = 3;
            setStatus(replyStatus);
          }
        }
      }
      if (readStateMac == 3)
      {
        mutexFree = (byte)1;
        mutexGranted = (byte)0;
        readStateMac = 0;
        readFlag = readAgain;
        readAgain = (byte)0;
      }
    }

/*+ ------------------------------------------------------------------------+*/
/*+              persistentPoint Function Rel Section                       +*/
/*+ ------------------------------------------------------------------------+*/

////////////////////////////////////////////////////////////////
//  write
////////////////////////////////////////////////////////////////

    // offsets: 4 byte header, then bool area at 0, int at 512,
    // float at 2560, long at 4608, double at 8704
    public int writeBool(int chanSerial,byte value)
    {
      clearBytes();
      if(value == 2)
      {
        valueBytes[0] = (byte)2;

      }
      else if(value != 0)
      {
        valueBytes[0] = (byte)1;
      }
      else
      {
        valueBytes[0] = (byte)0;
      }
      // Bool slots are one byte each after the 4-byte header, e.g. chanSerial 5 gives offset
      // 0+4+0+5 = 9. The value 2 is kept as 2, and any other nonzero value is stored as 1.
      return write(0+4+0+chanSerial,valueBytes,1);
    }

    public int writeInt(int chanSerial,int value)
    {
      clearBytes();
      // Big-endian, most significant byte first: 0x01020304 becomes bytes 01 02 03 04. chanSerial
      // 3 writes at 4+512+12 = 528.
      valueBytes[0] = (byte)((value>>24)&0xff);
      valueBytes[1] = (byte)((value>>16)&0xff);
      valueBytes[2] = (byte)((value>>8)&0xff);
      valueBytes[3] = (byte)(value&0xff);
      return write(0+4+512+chanSerial*4,valueBytes,4);

    }

    public int writeFloat(int chanSerial,float value)
    {
      clearBytes();
      // The float is stored as its raw 32-bit pattern in the same byte order as writeInt.
      int floatValue = Sys_n.floatToBits(value,Sys.context);
      valueBytes[0] = (byte)((floatValue>>24)&0xff);
      valueBytes[1] = (byte)((floatValue>>16)&0xff);
      valueBytes[2] = (byte)((floatValue>>8)&0xff);
      valueBytes[3] = (byte)(floatValue&0xff);
      return write(0+4+2560+chanSerial*4,valueBytes,4);
    }

    public int writeLong(int chanSerial,long value)
    {
      clearBytes();
      // The (int) casts keep the low and high 32 bits. The high half goes first, giving 8
      // big-endian bytes; chanSerial 2 lands at 4+4608+16 = 4628.
      int valueL = (int)(value&0xffffffff);
      int valueH = (int)(((value)>>32)&0xffffffff);
      valueBytes[0] =(byte)(((valueH)>>24)&0xff);
      valueBytes[1] =(byte)(((valueH)>>16)&0xff);
      valueBytes[2] =(byte)(((valueH)>>8)&0xff);
      valueBytes[3] =(byte)((valueH)&0xff);
      valueBytes[4] =(byte)(((valueL)>>24)&0xff);
      valueBytes[5] =(byte)(((valueL)>>16)&0xff);
      valueBytes[6] =(byte)(((valueL)>>8)&0xff);
      valueBytes[7] =(byte)((valueL)&0xff);
      return write(0+4+4608+chanSerial*8,valueBytes,8);
    }

    public int writeDouble(int chanSerial,double value)
    {
      clearBytes();
      // The double's raw 64-bit pattern is laid out like writeLong; chanSerial 1 lands at 4+8704+8
      // = 8716.
      long doubleValue = Sys_n.doubleToBits(value,Sys.context);
      int valueL = (int)(doubleValue&0xffffffff);
      int valueH = (int)(((doubleValue)>>32)&0xffffffff);

      valueBytes[0] =(byte)(((valueH)>>24)&0xff);
      valueBytes[1] =(byte)(((valueH)>>16)&0xff);
      valueBytes[2] =(byte)(((valueH)>>8)&0xff);
      valueBytes[3] =(byte)((valueH)&0xff);
      valueBytes[4] =(byte)(((valueL)>>24)&0xff);
      valueBytes[5] =(byte)(((valueL)>>16)&0xff);
      valueBytes[6] =(byte)(((valueL)>>8)&0xff);
      valueBytes[7] =(byte)((valueL)&0xff);
      return write(0+4+8704+chanSerial*8,valueBytes,8);
    }

////////////////////////////////////////////////////////////////
//  read
////////////////////////////////////////////////////////////////
    public int readBool(int chanSerial)
    {
      // Only sends the request, and the return value is the send result, not the value. The data
      // arrives later through getReply in persStruct.data.
      return read(0+4+0+chanSerial,1);
    }

    public int readInt(int chanSerial)
    {
      return read(0+4+512+chanSerial*4,4);
    }

    public int readFloat(int chanSerial)
    {
      return read(0+4+2560+chanSerial*4,4);
    }

    public int readLong(int chanSerial)
    {
      return read(0+4+4608+chanSerial*8,8);
    }

    public int readDouble(int chanSerial)
    {
      return read(0+4+8704+chanSerial*8,8);
    }
////////////////////////////////////////////////////////////////
//  READ ID
////////////////////////////////////////////////////////////////
    public int readID()
    {
      // The ID occupies the 4 header bytes at offset 0, ahead of all value areas.
      return read(0,4);
    }

////////////////////////////////////////////////////////////////
//  WRITE ID
////////////////////////////////////////////////////////////////
    public int writeID()
    {
      clearBytes();
      valueBytes[0] = (byte)'P';
      valueBytes[1] = (byte)'S';
      valueBytes[2] = (byte)'0';
      valueBytes[3] = (byte)'1';
      // Writes the same four bytes that execute checks for in state 2.
      return write(0,valueBytes,4);
    }

////////////////////////////////////////////////////////////////
//  ShareMem status
////////////////////////////////////////////////////////////////
    public byte isShareMemOk()
    {
      // Returns 1 only when the load result stored in shareMemRes is 0.
      if(shareMemRes != 0)
      {
        return  0;
      }
      return 1;
    }

////////////////////////////////////////////////////////////////
//  getShareMemStatus
////////////////////////////////////////////////////////////////
    public int getShareMemStatus()
    {
      return shareMemRes;
    }

////////////////////////////////////////////////////////////////
//  Read And Write
////////////////////////////////////////////////////////////////
    // native calls: 0x102 load, 0x103 unload, 0x104 access, 0x105 reply;
    // readwrite: 1 read, 2 write
    public int write(int offset,byte[] data,int len)
    {
      // Array assignment shares the reference, so after this call persStruct.data and the caller's
      // array, usually valueBytes, are the same array.
      persStruct.startaddr = offset;
      persStruct.length = len;
      persStruct.readwrite = 2;
      persStruct.data = data;
      return Lib_n.CallFunc(0x104, persStruct, Sys.context);
    }
    public int read(int offset,int len)
    {
      // Leaves persStruct.data as it is, and the reply fills it.
      persStruct.startaddr = offset;
      persStruct.length = len;
      persStruct.readwrite = 1;
      return Lib_n.CallFunc(0x104, persStruct, Sys.context);
    }

    public int getReply()
    {
      // The native call's own return value is ignored, and the request's result is taken from
      // persStruct.res.
      Lib_n.CallFunc(0x105, persStruct, Sys.context);
      return persStruct.res;
    }

////////////////////////////////////////////////////////////////
//  Load  And  Unload
////////////////////////////////////////////////////////////////
    public int loadShareMem()
    {
      return Lib_n.CallFunc(0x102, persStruct, Sys.context);
    }
    public int unLoadShareMem()
    {
      return Lib_n.CallFunc(0x103, persStruct, Sys.context);
    }

////////////////////////////////////////////////////////////////
//  clearBytes
////////////////////////////////////////////////////////////////
    public void clearBytes()
    {
      // Unused bytes of the 10-byte buffer are left as 0xff, and callers then overwrite the first
      // 1, 4 or 8 bytes.
      for(int i=0;i<10;i++)
      {
        valueBytes[i] = (byte)0xff;
      }
    }
////////////////////////////////////////////////////////////////
//  copyBytes
////////////////////////////////////////////////////////////////
    public void copyBytes(byte[] data)
    {
      // Both arrays must hold at least 10 bytes.
      for(int i=0;i<10;i++)
      {
        persStruct.data[i] = (byte)(data[i]&0xff);
      }
    }

////////////////////////////////////////////////////////////////
//  setStatus
////////////////////////////////////////////////////////////////
    // codes: 0 ok, 0x81..0x86 shared memory results,
    // -1 format ID error, -2 duplicate channel, -3 invalid channel
    public void setStatus(int res)
    {
      if(res == 0)
      {
        status.copyFromStr(KitConst.str3);
      }
      else if(res == 0x81)
      {
        status.copyFromStr(KitConst.str4);
      }
      else if(res == 0x82)
      {
        status.copyFromStr(KitConst.str5);
      }
      else if(res == 0x83)
      {
        status.copyFromStr(KitConst.str6);
      }
      else if(res == 0x84)
      {
        status.copyFromStr(KitConst.str7);
      }
      else if(res == 0x85)
      {
        status.copyFromStr(KitConst.str8);
      }
      else if(res == 0x86)
      {
        status.copyFromStr(KitConst.str9);
      }
      else if(res == -1)
      {
        // Builds the format-ID error text from the four stored ID bytes in hex, each preceded by
        // str11.
        status.copyFromStr(KitConst.str10);
        status.concat(KitConst.str11);
        status.concat(Sys_n.hexStr((currentFormatID[0]&0xff),Sys.context));
        status.concat(KitConst.str11);
        status.concat(Sys_n.hexStr((currentFormatID[1]&0xff),Sys.context));
        status.concat(KitConst.str11);
        status.concat(Sys_n.hexStr((currentFormatID[2]&0xff),Sys.context));
        status.concat(KitConst.str11);
        status.concat(Sys_n.hexStr((currentFormatID[3]&0xff),Sys.context));
      }
      else if(res == -2)
      {
        status.copyFromStr(KitConst.str12);
      }
      else if(res == -3)
      {
        status.copyFromStr(KitConst.str13);
      }
      else
      {
        // Any code not listed above, such as an unknown native or subclass error, gets the generic
        // text.
        status.copyFromStr(KitConst.str14);
      }

      // Announces the new status text through the component's change notification.
      changed(KitConst.slotpersistentPoint_status);

    }


    public static int headerOffIndex;
    public static int headerLen;
    public static StrRef dataHeader;

    public static int boolOffIndex;
    public static int intOffIndex;
    public static int floatOffIndex;
    public static int longOffIndex;
    public static int doubleOffIndex;


    public static int PERSISTENT_LOADSHM;
    public static int PERSISTENT_UNLOADSHM;
    public static int PERSISTENT_ACCESS;
    public static int PERSISTENT_REPLY;

    public static int PERSISTENT_READ_ACCESS;
    public static int PERSISTENT_WRITE_ACCESS;

    public static int PSTORE_RESULT_OK;
    public static int PSTORE_RESULT_SHMGETFAIL;
    public static int PSTORE_RESULT_SHMATFAIL;
    public static int PSTORE_RESULT_SHMDTFAIL;
    public static int PSTORE_RESULT_NOSHM;
    public static int PSTORE_RESULT_INVALIDACCESS;
    public static int PSTORE_RESULT_NOTYETDONE;
    public static int PSTORE_ERROR_FORMATID;
    public static int PSTORE_ERROR_DUPCHANNEL;
    public static int PSTORE_ERROR_INVALIDCHANNEL;

    /**
     * Static, like initState and shareMemRes, so the load and the format-ID check happen once and
     * are seen by every instance.
     */
    public static byte initialized;
    public static int shareMemRes;
    public static int initState;
    public static int INIT_IDLE;
    public static int INIT_READ;
    public static int INIT_READ_REPLY;
    public static int INIT_WRITE;
    public static int INIT_WRITE_REPLY;
    public static int INIT_DONE;
    public static int INIT_ERROR;
    /**
     * Per instance: each point sets it on its own first execute after the shared sequence reaches
     * state 5.
     */
    public byte formatIDOk;
    public static byte formatIDErr;
    public static byte[] currentFormatID = new byte[4];

    public int readStateMac;
    public int writeStateMac;
    public static int READ_IDLE;
    public static int READ_SEND;
    public static int READ_REPLY;
    public static int WRITE_IDLE;
    public static int WRITE_SEND;
    public static int WRITE_REPLY;
    public static int ACCESS_DONE;
    /**
     * Set when a request is pending, and cleared, or replaced by the Again flag, when the access
     * finishes.
     */
    public byte readFlag;
    public byte writeFlag;
    /**
     * 0 while a sent request awaits its reply. _iInit sets 1 so the first send is allowed.
     */
    public byte readDone;
    public byte writeDone;
    /**
     * Set by changed() when a new request comes in while one is still awaiting its reply.
     */
    public byte readAgain;
    public byte writeAgain;

    /**
     * 1 when no point has an access in flight, shared by all instances. mutexGranted marks the
     * single point that took it.
     */
    public static byte mutexFree;
    public byte mutexGranted;
    public byte lastReqWrite;

    public byte isRegistered;


    public static int boolList[] = new int[128];
    public static int intList[] = new int[128];
    public static int floatList[] = new int[128];

    public int lastChannel;

    /**
     * Per-instance request block, reused and overwritten by every read, write, reply and load
     * call.
     */
    public persistentStruct persStruct = new persistentStruct();
/*+ ------------------------------------------------------------------------+*/
/*+              persistentPoint Class Rel Section                          +*/
/*+ ------------------------------------------------------------------------+*/

    public byte[] valueBytes = new byte[10];

/*+ ------------------------------------------------------------------------+*/
/*+              persistentPoint Constructor Rel Section                    +*/
/*+ ------------------------------------------------------------------------+*/
    public void _iInit()
    {
        super._iInit();
        super.type = KitConst.typepersistentPoint;
        enable = 0;
        status._iInit(64);
        // Starts unassigned, so changed() arms nothing until a channel is set.
        channel = -1;
        formatIDOk = 0;
        readStateMac = 0;
        writeStateMac = 0;
        readFlag = 0;
        writeFlag = 0;
        readDone = 1;
        writeDone = 1;
        mutexGranted = 0;
        lastReqWrite = 0;
        isRegistered = 0;
        lastChannel = -1;
        persStruct._iInit();
    }
    /**
     * Resets the state shared by all points: shareMemRes -1 keeps execute idle until start loads,
     * and mutexFree 1 lets the first point take the mutex.
     */
    public static void _sInit()
    {
        initialized = 0;
        shareMemRes = -1;
        initState  = 0;
        formatIDErr = 0;
        mutexFree = 1;
    }

}
