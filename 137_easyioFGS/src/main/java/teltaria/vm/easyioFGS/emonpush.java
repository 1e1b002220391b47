/*
 * Periodically opens a TCP connection to hostAddress:port and sends a request built from fixed
 * text, apiKey, node and the value of every input whose alias is non-empty. It then waits for any
 * reply, closes the connection and waits updateInterval before starting again. execute steps a
 * state machine held in mode: 0 waits and connects, 1 waits for the connect to finish, 2 waits for
 * a reply, 3 closes. timeout holds the tick count each state is timed from. mode0, mode1 and mode2
 * do the work for each state; addPoint and writeEscape append to buf2 through out2; println
 * reports progress through the status slot.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.StrRef;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.TcpSocket;
import teltaria.vm.inet.TcpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class emonpush
  extends Component
{
  public Buf hostAddress = new Buf();
  public int port;
  public Buf apiKey = new Buf();
  /**
   * Multiplied by 1,000,000,000 when compared with ticks, so the default of 120 means a gap of
   * 120,000,000,000 ticks between cycles.
   */
  public long updateInterval;
  public Buf status = new Buf();
  public int node;
  public float in1;
  public Buf alias1 = new Buf();
  public float in2;
  public Buf alias2 = new Buf();
  public float in3;
  public Buf alias3 = new Buf();
  public float in4;
  public Buf alias4 = new Buf();
  public float in5;
  public Buf alias5 = new Buf();
  public float in6;
  public Buf alias6 = new Buf();
  public float in7;
  public Buf alias7 = new Buf();
  public float in8;
  public Buf alias8 = new Buf();
  public float in9;
  public Buf alias9 = new Buf();
  public float in10;
  public Buf alias10 = new Buf();
  public float in11;
  public Buf alias11 = new Buf();
  public float in12;
  public Buf alias12 = new Buf();
  public float in13;
  public Buf alias13 = new Buf();
  public float in14;
  public Buf alias14 = new Buf();
  public float in15;
  public Buf alias15 = new Buf();
  public float in16;
  public Buf alias16 = new Buf();
  /**
   * When non-zero, TcpPrintln echoes every piece it sends to Sys.out, and mode2 prints the
   * received bytes.
   */
  public byte debug;
  public byte enable;
  /**
   * Tick count the current state is timed from; start, closeConnection, mode0 and mode1 reset it,
   * and push zeroes it.
   */
  public long timeout;
  public int mode;
  public TcpSocket client = new TcpSocket();
  public IpAddr addr = new IpAddr();
  /**
   * Receive buffer for mode2; reads are capped at its 1024 bytes.
   */
  public byte[] bin = new byte[1024];
  /**
   * Scratch buffer for concat3, wrapped by out1 in _iInit; it holds 128 bytes.
   */
  public Buf buf1 = new Buf();
  public BufOutStream out1 = new BufOutStream();
  
  /**
   * Holds the list of data points that mode1 builds; out2 writes into it and it holds 1024 bytes.
   */
  public Buf buf2 = new Buf();
  public BufOutStream out2 = new BufOutStream();
  
  public void start()
  {
    // Stamping the current time means the first cycle waits a full updateInterval instead of
    // firing on the first execute.
    this.timeout = Sys_n.ticks(Sys.context);
  }
  
  public void stop()
  {
    TcpSocket_n.close(this.client, Sys.context);
  }
  
  public void push()
  {
    // Drops any exchange in progress. With mode 0 and timeout 0, the next execute compares ticks
    // against 0 + interval, so once ticks are past 120,000,000,000 (default interval) a new cycle
    // starts at once.
    TcpSocket_n.close(this.client, Sys.context);
    this.mode = 0;
    this.timeout = 0L;
  }
  
  public void execute()
  {
    boolean timedOut = false;
    // Any enable value other than 1 skips all work; _iInit sets it to 0, so nothing runs until it
    // is set.
    if ((this.enable ^ 0x1) != 0) {
      return;
    }
    switch (this.mode)
    {
    case 0: 
      if ((Sys_n.ticks(Sys.context) > this.timeout + 1000000000L * this.updateInterval ? 1 : 0) != 0)
      {
        println(KitConst.str0);Sys.out.print(KitConst.str0).nl();
        mode0();
        // The stamp is taken whether mode0 succeeded or not. A failed parse or connect leaves mode
        // at 0, so the retry waits another full interval.
        this.timeout = Sys_n.ticks(Sys.context);
      }
      break;
    case 1: 
      // A non-zero result means the connect attempt has finished; the socket still being open is
      // taken as success.
      if (TcpSocket_n.finishConnect(this.client, Sys.context) != 0)
      {
        if ((this.client.isClosed() ^ 0x1) != 0)
        {
          println(KitConst.str1);Sys.out.print(KitConst.str1).nl();
          mode1();
        }
        else
        {
          println(KitConst.str2);Sys.out.print(KitConst.str2).nl();
          closeConnection();
          // closeConnection has already reset mode to 0; setting 3 makes the next execute run case
          // 3, which closes again and restarts the interval.
          this.mode = 3;
        }
      }
      else {
        // The connect gets 2,000,000,000 ticks from the stamp mode0 set before it is abandoned.
        if ((Sys_n.ticks(Sys.context) > this.timeout + 2000000000L ? 1 : 0) != 0)
        {
          println(KitConst.str3);
          Sys.out.print(KitConst.str4).nl();
          
          this.mode = 3;timedOut = true;
        }
        if (timedOut)
        {
          Sys.out.print(KitConst.str5).nl();
          this.mode = 3;
        }
      }
      break;
    case 2: 
      // The reply gets 6,000,000,000 ticks from when mode1 finished sending; until then every
      // execute polls once through mode2.
      if ((Sys_n.ticks(Sys.context) > this.timeout + 6000000000L ? 1 : 0) != 0)
      {
        println(KitConst.str6);Sys.out.print(KitConst.str6).nl();
        this.mode = 3;
      }
      else
      {
        mode2();
      }
      break;
    case 3: 
      Sys.out.print(KitConst.str7).nl();
      // closeConnection returns to mode 0 with timeout set to now, so the next cycle starts a full
      // updateInterval later.
      closeConnection();
      break;
    default: 
      // Any value of mode outside 0 to 3 falls back to the idle state.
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
    // Both parse and connect report success as 1. Any other result returns with mode still 0 and
    // only the status slot changed.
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
    // Starts the connect deadline that case 1 checks.
    this.timeout = Sys_n.ticks(Sys.context);
  }
  
  public void mode1()
  {
    println(KitConst.str10);
    // Each piece is written as-is and TcpPrintln adds nothing between them, so separators must
    // already be in the constants, and the order of these calls is the order on the wire.
    TcpPrintln(KitConst.str11, this.debug);
    TcpPrintln(Buf_n.toStr(this.apiKey, Sys.context), this.debug);
    TcpPrintln(KitConst.str12, this.debug);
    TcpPrintln(Sys_n.intStr(this.node, Sys.context), this.debug);
    TcpPrintln(KitConst.str13, this.debug);
    

    // addPoint decides whether a point is the first by the string length of buf2. Resetting the
    // size alone would leave the previous cycle's bytes visible to toStr, so every byte is zeroed
    // as well.
    this.out2.buf.clear();
    for (int i = 0; (i >= this.out2.buf.bytes.length ? 0 : 1) != 0; this.out2.buf.bytes[(i++)] = 0) {}
    // Only inputs with a non-empty alias are sent. By default aliases 1 to 3 are set from their
    // own constants and 4 to 16 from str20.
    if ((Str_n.length(Buf_n.toStr(this.alias1, Sys.context), Sys.context) > 0 ? 1 : 0) != 0) {
      addPoint(Buf_n.toStr(this.alias1, Sys.context), this.in1);
    }
    if ((Str_n.length(Buf_n.toStr(this.alias2, Sys.context), Sys.context) > 0 ? 1 : 0) != 0) {
      addPoint(Buf_n.toStr(this.alias2, Sys.context), this.in2);
    }
    if ((Str_n.length(Buf_n.toStr(this.alias3, Sys.context), Sys.context) > 0 ? 1 : 0) != 0) {
      addPoint(Buf_n.toStr(this.alias3, Sys.context), this.in3);
    }
    if ((Str_n.length(Buf_n.toStr(this.alias4, Sys.context), Sys.context) > 0 ? 1 : 0) != 0) {
      addPoint(Buf_n.toStr(this.alias4, Sys.context), this.in4);
    }
    if ((Str_n.length(Buf_n.toStr(this.alias5, Sys.context), Sys.context) > 0 ? 1 : 0) != 0) {
      addPoint(Buf_n.toStr(this.alias5, Sys.context), this.in5);
    }
    if ((Str_n.length(Buf_n.toStr(this.alias6, Sys.context), Sys.context) > 0 ? 1 : 0) != 0) {
      addPoint(Buf_n.toStr(this.alias6, Sys.context), this.in6);
    }
    if ((Str_n.length(Buf_n.toStr(this.alias7, Sys.context), Sys.context) > 0 ? 1 : 0) != 0) {
      addPoint(Buf_n.toStr(this.alias7, Sys.context), this.in7);
    }
    if ((Str_n.length(Buf_n.toStr(this.alias8, Sys.context), Sys.context) > 0 ? 1 : 0) != 0) {
      addPoint(Buf_n.toStr(this.alias8, Sys.context), this.in8);
    }
    if ((Str_n.length(Buf_n.toStr(this.alias9, Sys.context), Sys.context) > 0 ? 1 : 0) != 0) {
      addPoint(Buf_n.toStr(this.alias9, Sys.context), this.in9);
    }
    if ((Str_n.length(Buf_n.toStr(this.alias10, Sys.context), Sys.context) > 0 ? 1 : 0) != 0) {
      addPoint(Buf_n.toStr(this.alias10, Sys.context), this.in10);
    }
    if ((Str_n.length(Buf_n.toStr(this.alias11, Sys.context), Sys.context) > 0 ? 1 : 0) != 0) {
      addPoint(Buf_n.toStr(this.alias11, Sys.context), this.in11);
    }
    if ((Str_n.length(Buf_n.toStr(this.alias12, Sys.context), Sys.context) > 0 ? 1 : 0) != 0) {
      addPoint(Buf_n.toStr(this.alias12, Sys.context), this.in12);
    }
    if ((Str_n.length(Buf_n.toStr(this.alias13, Sys.context), Sys.context) > 0 ? 1 : 0) != 0) {
      addPoint(Buf_n.toStr(this.alias13, Sys.context), this.in13);
    }
    if ((Str_n.length(Buf_n.toStr(this.alias14, Sys.context), Sys.context) > 0 ? 1 : 0) != 0) {
      addPoint(Buf_n.toStr(this.alias14, Sys.context), this.in14);
    }
    if ((Str_n.length(Buf_n.toStr(this.alias15, Sys.context), Sys.context) > 0 ? 1 : 0) != 0) {
      addPoint(Buf_n.toStr(this.alias15, Sys.context), this.in15);
    }
    if ((Str_n.length(Buf_n.toStr(this.alias16, Sys.context), Sys.context) > 0 ? 1 : 0) != 0) {
      addPoint(Buf_n.toStr(this.alias16, Sys.context), this.in16);
    }
    // Closes the list after the last point. If no alias is set, buf2 holds only this text.
    this.out2.print(KitConst.str14);
    // The whole list goes out as a single write, bounded by buf2's 1024 bytes.
    TcpPrintln(Buf_n.toStr(this.buf2, Sys.context), this.debug);
    TcpPrintln(KitConst.str15, this.debug);
    TcpPrintln(Buf_n.toStr(this.hostAddress, Sys.context), this.debug);
    TcpPrintln(KitConst.str16, this.debug);
    TcpPrintln(KitConst.str17, this.debug);
    TcpPrintln(KitConst.str18, this.debug);
    
    // Moves to waiting for the reply, timed from this moment.
    this.mode = 2;
    this.timeout = Sys_n.ticks(Sys.context);
  }
  
  public void mode2()
  {
    // A count of zero or less means nothing has arrived yet; mode stays 2 and execute keeps
    // polling until the 6,000,000,000-tick deadline.
    int read = TcpSocket_n.read(this.client, this.bin, 0, 1024, Sys.context);
    if ((read <= 0 ? 0 : 1) != 0)
    {
      println(concat3(KitConst.str19, Sys_n.intStr(read, Sys.context), KitConst.str20));Sys.out.print(concat3(KitConst.str19, Sys_n.intStr(read, Sys.context), KitConst.str20)).nl();
      // Any received bytes end the exchange; the content of the reply is not checked.
      this.mode = 3;
      if (this.debug != 0) {
        Sys.out.print(Str_n.fromBytes(this.bin, 0, Sys.context));
      }
    }
  }
  
  /**
   * Each point is written as a prefix, str23, the escaped name, str24, the value and str25. The
   * first point gets str22 as its prefix and later ones get str21; with aliases 1 and 3 set, that
   * gives str22 + point 1 + str21 + point 3.
   */
  public void addPoint(StrRef name, float value)
  {
    if ((Str_n.length(Buf_n.toStr(this.buf2, Sys.context), Sys.context) > 0 ? 1 : 0) != 0) {
      this.out2.print(KitConst.str21);
    } else {
      this.out2.print(KitConst.str22);
    }
    this.out2.print(KitConst.str23);
    writeEscape(name);
    this.out2.print(KitConst.str24);
    this.out2.print(Sys_n.floatStr(value, Sys.context));
    this.out2.print(KitConst.str25);
  }
  
  /**
   * escChar and escStr are parallel 31-entry tables: a character matching escChar[i] is written as
   * escStr[i].
   */
  public static int[] escChar = { 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 58, 59, 60, 61, 62, 63, 64, 91, 92, 93, 94, 123, 124, 125, 126 };
  public static StrRef[] escStr = { KitConst.str32, KitConst.str33, KitConst.str34, KitConst.str35, KitConst.str36, KitConst.str37, KitConst.str38, KitConst.str39, KitConst.str40, KitConst.str41, KitConst.str42, KitConst.str43, KitConst.str44, KitConst.str45, KitConst.str46, KitConst.str47, KitConst.str48, KitConst.str49, KitConst.str50, KitConst.str51, KitConst.str52, KitConst.str53, KitConst.str54, KitConst.str55, KitConst.str56, KitConst.str57, KitConst.str58, KitConst.str59, KitConst.str60, KitConst.str61, KitConst.str62 };
  public static int maxChar;
  
  public void TcpPrintln(StrRef text, byte echo)
  {
    // Sends exactly Str_n.length(text) bytes and adds no line ending, whatever the method's name
    // says.
    byte[] bytes = Str_n.toBytes(text, Sys.context);
    if (echo != 0) {
      Sys.out.print(text);
    }
    TcpSocket_n.write(this.client, bytes, 0, Str_n.length(text, Sys.context), Sys.context);
  }
  
  public StrRef concat3(StrRef first, StrRef second, StrRef third)
  {
    // Clearing first means each call starts from an empty buf1; the result is limited to its 128
    // bytes.
    this.buf1.clear();
    this.out1.print(first);
    this.out1.print(second);
    this.out1.print(third);
    // The trailing zero marks where toStr stops, so leftover bytes from a longer earlier result
    // are not included.
    this.out1.write(0);
    return Buf_n.toStr(this.buf1, Sys.context);
  }
  
  public void println(StrRef text)
  {
    // Writes the text into the 64-byte status buffer and flags the status slot as changed, so the
    // text appears as the component's status rather than on the console.
    this.status.copyFromStr(text);
    changed(KitConst.slotemonpush_status);
  }
  
  public void writeEscape(StrRef text)
  {
    int length = Str_n.length(text, Sys.context);
    for (int pos = 0; (pos >= length ? 0 : 1) != 0; pos++)
    {
      // Digits and ASCII letters A–Z (65–90) and a–z (97–122) pass straight through. Every other
      // character is looked up in escChar and replaced on a hit, or written unchanged if it is not
      // in the table.
      int ch = Str_n.get(text, pos, Sys.context);
      if (((Str_n.isDigit(ch, Sys.context) ^ 0x1) != 0) && (
        (((ch < 65 ? 0 : 1) != 0) && ((ch > 90 ? 0 : 1) != 0) ? 1 : 0) ^ 0x1) != 0 && (
        (((ch < 97 ? 0 : 1) != 0) && ((ch > 122 ? 0 : 1) != 0) ? 1 : 0) ^ 0x1) != 0)
      {
        int escaped = 0;
        // Linear search over all 31 entries; the first match wins and stops the search.
        for (int idx = 0; (idx >= 31 ? 0 : 1) != 0; idx++) {
          if ((ch != escChar[idx] ? 0 : 1) != 0)
          {
            this.out2.print(escStr[idx]);
            escaped = 1;
            break;
          }
        }
        if ((escaped ^ 0x1) != 0) {
          this.out2.write(ch);
        }
      }
      else
      {
        this.out2.write(ch);
      }
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeemonpush;
    // Capacities are fixed here: 16 bytes for the host, 50 for the key, 64 for status, 32 for each
    // alias, 128 for buf1 and 1024 for buf2.
    this.hostAddress._iInit(16);
    this.hostAddress.copyFromStr(KitConst.str26);
    this.port = 80;
    this.apiKey._iInit(50);
    this.apiKey.copyFromStr(KitConst.str27);
    this.updateInterval = 120L;
    this.status._iInit(64);
    this.status.copyFromStr(KitConst.str28);
    this.node = 1;
    this.alias1._iInit(32);
    this.alias1.copyFromStr(KitConst.str29);
    this.alias2._iInit(32);
    this.alias2.copyFromStr(KitConst.str30);
    this.alias3._iInit(32);
    this.alias3.copyFromStr(KitConst.str31);
    this.alias4._iInit(32);
    this.alias4.copyFromStr(KitConst.str20);
    this.alias5._iInit(32);
    this.alias5.copyFromStr(KitConst.str20);
    this.alias6._iInit(32);
    this.alias6.copyFromStr(KitConst.str20);
    this.alias7._iInit(32);
    this.alias7.copyFromStr(KitConst.str20);
    this.alias8._iInit(32);
    this.alias8.copyFromStr(KitConst.str20);
    this.alias9._iInit(32);
    this.alias9.copyFromStr(KitConst.str20);
    this.alias10._iInit(32);
    this.alias10.copyFromStr(KitConst.str20);
    this.alias11._iInit(32);
    this.alias11.copyFromStr(KitConst.str20);
    this.alias12._iInit(32);
    this.alias12.copyFromStr(KitConst.str20);
    this.alias13._iInit(32);
    this.alias13.copyFromStr(KitConst.str20);
    this.alias14._iInit(32);
    this.alias14.copyFromStr(KitConst.str20);
    this.alias15._iInit(32);
    this.alias15.copyFromStr(KitConst.str20);
    this.alias16._iInit(32);
    this.alias16.copyFromStr(KitConst.str20);
    this.debug = 0;
    this.enable = 0;
    this.timeout = 0L;
    this.mode = 0;
    this.client._iInit();
    this.addr._iInit();
    this.buf1._iInit(128);
    // out1 and out2 must be bound to their buffers before any concat3 or addPoint call writes
    // through them.
    this.out1._iInit(this.buf1);
    
    this.buf2._iInit(1024);
    this.out2._iInit(this.buf2);
  }
}
