/*
 * Fetches a single boolean from a remote feed. Each cycle connects to hostAddress:port, sends a
 * request naming feedid and apiKey, waits, reads the reply once and sets the out slot from the
 * characters that follow a fixed marker. execute steps a state machine held in mode and times each
 * state from the tick count in timeout. mode0 connects, mode1 sends and mode2 parses the reply
 * with posStr's help. get forces a cycle right away, and println reports progress through the
 * status slot.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.StrRef;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.TcpSocket;
import teltaria.vm.inet.TcpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class getBool
  extends Component
{
  public Buf hostAddress = new Buf();
  public int port;
  public Buf apiKey = new Buf();
  public long updateInterval;
  public int feedid;
  public byte debug;
  public byte out;
  public Buf status = new Buf();
  public byte enable;
  public int mode;
  public long timeout;
  public TcpSocket client = new TcpSocket();
  public IpAddr addr = new IpAddr();
  /**
   * mode2 reads at most 399 bytes, so a terminating zero always fits at bin[read].
   */
  public byte[] bin = new byte[400];
  public StrRef tempStr = StrRef.make(32);
  
  public void start()
  {
    // Makes the first automatic cycle wait a full updateInterval.
    this.timeout = Sys_n.ticks(Sys.context);
  }
  
  public void stop()
  {
    TcpSocket_n.close(this.client, Sys.context);
  }
  
  public void get()
  {
    // A zero timeout passes the interval test in case 0 once ticks exceed the interval, so the
    // execute call below can connect at once. mode0 closes any socket left from a half-finished
    // exchange.
    this.timeout = 0L;
    this.mode = 0;
    execute();
  }
  
  public void execute()
  {
    // Any enable value other than 1 skips all work.
    if ((this.enable ^ 0x1) != 0) {
      return;
    }
    switch (this.mode)
    {
    case 0: 
      if ((Sys_n.ticks(Sys.context) > this.timeout + 1000000000L * this.updateInterval ? 1 : 0) != 0)
      {
        println(KitConst.str0);
        // timeout is not reset here. If the parse or connect fails, mode stays 0 and every later
        // execute tries again.
        mode0();
      }
      break;
    case 1: 
      if (TcpSocket_n.finishConnect(this.client, Sys.context) != 0)
      {
        if ((this.client.isClosed() ^ 0x1) != 0)
        {
          println(KitConst.str63);
          mode1();
        }
        else
        {
          println(KitConst.str2);
          closeConnection();
        }
      }
      else if ((Sys_n.ticks(Sys.context) > this.timeout + 5000000000L ? 1 : 0) != 0)
      {
        // The connect gets 5,000,000,000 ticks from mode0's stamp; after that the socket is closed
        // and the cycle restarts from idle.
        println(KitConst.str3);
        closeConnection();
      }
      break;
    case 2: 
      // The request is given 1,000,000,000 ticks to be answered, and then the socket is read
      // exactly once.
      if ((Sys_n.ticks(Sys.context) > this.timeout + 1000000000L ? 1 : 0) != 0) {
        if (mode2() != 0)
        {
          this.mode = 0;
        }
        else
        {
          println(KitConst.str64);
          this.mode = 3;
        }
        // In both branches closeConnection leaves mode 0 and timeout at now, so the next cycle
        // comes a full updateInterval later.
        closeConnection();
      }
      break;
    case 3: 
      if ((Sys_n.ticks(Sys.context) > this.timeout + 1000000000L ? 1 : 0) != 0) {
        this.mode = 0;
      }
      break;
    default: 
      this.mode = 0;
    }
  }
  
  public void closeConnection()
  {
    TcpSocket_n.close(this.client, Sys.context);
    this.mode = 0;
    this.timeout = Sys_n.ticks(Sys.context);
  }
  
  public void mode0()
  {
    TcpSocket_n.close(this.client, Sys.context);
    if ((this.addr.parse(Buf_n.toStr(this.hostAddress, Sys.context)) ^ 0x1) != 0)
    {
      println(KitConst.str8);
      return;
    }
    if ((TcpSocket_n.connect(this.client, this.addr, this.port, Sys.context) ^ 0x1) != 0)
    {
      println(KitConst.str9);
      return;
    }
    this.mode = 1;
    this.timeout = Sys_n.ticks(Sys.context);
  }
  
  public void mode1()
  {
    TcpPrintln(KitConst.str65, this.debug);
    TcpPrintln(Sys_n.intStr(this.feedid, Sys.context), this.debug);
    TcpPrintln(KitConst.str66, this.debug);
    TcpPrintln(Buf_n.toStr(this.apiKey, Sys.context), this.debug);
    TcpPrintln(KitConst.str15, this.debug);
    // If hostAddress equals str67, str68 is sent in its place; otherwise the address itself is
    // sent.
    if (Str_n.equals(Buf_n.toStr(this.hostAddress, Sys.context), KitConst.str67, Sys.context) != 0) {
      TcpPrintln(KitConst.str68, this.debug);
    } else {
      TcpPrintln(Buf_n.toStr(this.hostAddress, Sys.context), this.debug);
    }
    TcpPrintln(KitConst.str16, this.debug);
    TcpPrintln(KitConst.str17, this.debug);
    TcpPrintln(KitConst.str18, this.debug);
    // The request is complete; case 2 times its wait from this stamp.
    this.mode = 2;
    this.timeout = Sys_n.ticks(Sys.context);
  }
  
  public byte mode2()
  {
    // one byte is kept free for the terminating zero
    int read = TcpSocket_n.read(this.client, this.bin, 0, 399, Sys.context);
    // Two bytes or fewer count as no reply: the method returns 0 and out is left untouched.
    if ((read <= 2 ? 0 : 1) != 0)
    {
      // Zero-terminating the read data lets fromBytes build a string that stops at the received
      // bytes.
      this.bin[read] = 0;
      StrRef emptyStr = KitConst.str20;
      StrRef response = Str_n.fromBytes(this.bin, 0, Sys.context);
      if (this.debug != 0) {
        Sys.out.print(response);
      }
      if (this.debug != 0) {
        Sys.out.print(KitConst.str69);
      }
      int pos = posStr(response, KitConst.str70);
      // The marker must be found, and the two bytes checked below, at pos+14 and pos+15, must both
      // be within the data read. With pos 100 and read 120, 115 < 120 passes; with read 115 it
      // fails and out becomes false.
      if ((pos < 0) || (pos + 15 >= read)) {
        setBool(KitConst.slotgetBool_out, (byte)0);
        println(KitConst.str6);
        return 1;
      }
      StrRef value = Str_n.fromBytes(this.bin, pos + 14, Sys.context);
      // out becomes true only when the bytes are ASCII '1' (49) followed by a double quote (34);
      // anything else sets it false.
      if ((((Str_n.get(value, 0, Sys.context) != 49 ? 0 : 1) != 0) && 
        ((Str_n.get(value, 1, Sys.context) != 34 ? 0 : 1) != 0) ? 1 : 0) != 0) {
        setBool(KitConst.slotgetBool_out, (byte)1);
      } else {
        setBool(KitConst.slotgetBool_out, (byte)0);
      }
      println(KitConst.str6);
      return 1;
    }
    println(KitConst.str71);
    return 0;
  }
  
  public int posStr(StrRef text, StrRef pattern)
  {
    // Tries the pattern at each start offset, moving to the next offset on the first mismatch. It
    // returns the first offset where every pattern character matches, or -1 if none does; the
    // offset counts characters of text, so it lines up with bin.
    int start = 0;
    int textLength = Str_n.length(text, Sys.context);
    int patternLength = Str_n.length(pattern, Sys.context);
    int found = 0;
    while (((found ^ 0x1) != 0) && (((start + patternLength >= textLength ? 0 : 1) != 0 ? 1 : 0) != 0))
    {
      for (int idx = 0; (idx >= patternLength ? 0 : 1) != 0; idx++) {
        if ((Str_n.get(text, idx + start, Sys.context) == Str_n.get(pattern, idx, Sys.context) ? 0 : 1) != 0)
        {
          start++;
          found = 0;
          break;
        }
        found = 1;
      }
    }
    if (found != 0) {
      return start;
    }
    return -1;
  }
  
  public void TcpPrintln(StrRef text, byte echo)
  {
    byte[] bytes = Str_n.toBytes(text, Sys.context);
    if (echo != 0) {
      Sys.out.print(text);
    }
    TcpSocket_n.write(this.client, bytes, 0, Str_n.length(text, Sys.context), Sys.context);
  }
  
  public void println(StrRef text)
  {
    this.status.copyFromStr(text);
    changed(KitConst.slotgetBool_status);
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typegetBool;
    this.hostAddress._iInit(16);
    this.hostAddress.copyFromStr(KitConst.str26);
    this.port = 80;
    this.apiKey._iInit(50);
    this.apiKey.copyFromStr(KitConst.str72);
    this.updateInterval = 120L;
    this.feedid = 0;
    this.out = 0;
    this.status._iInit(64);
    this.status.copyFromStr(KitConst.str28);
    this.enable = 0;
    this.mode = 0;
    this.timeout = 0L;
    this.client._iInit();
    this.addr._iInit();
    // Reserves 32 characters for tempStr.
    Str_n._iInit(this.tempStr, 32, Sys.context);
  }
}
