/*
 * Periodically sends up to sixteen named float inputs to an HTTP server over TCP, as a JSON array
 * inside a GET request, and reports progress in the status buffer. execute() drives a state
 * machine held in mode. State 0 waits updateInterval after timeout and calls mode0 to start a
 * connect. State 1 waits for the connect to finish and calls mode1 to write the request. State 2
 * calls mode2 to poll for a reply. timeout holds the tick of the last state change, and
 * closeConnection returns to state 0; _iInit must run first because it sizes every buffer and
 * binds out1 to buf1 and out2 to buf2.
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
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class emonpush extends Component
{
  public Buf hostAddress = new Buf();
  public int port;
  public Buf apiKey = new Buf();
  public long updateInterval;
  public Buf status = new Buf();
  public int node;
  /**
   * Each inN is sent under the name in aliasN; a pair is skipped when its alias is empty.
   */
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
  public byte debug;
  /**
   * While zero, execute returns at once and no state advances.
   */
  public byte enable;
  /**
   * Tick count the current state measures from; set by start, by each state change and by
   * closeConnection, and set to 0 by push.
   */
  public long timeout;
  /**
   * State for execute: 0 waits and connects, 1 waits for the connect, 2 waits for a reply; any
   * other value is reset to 0.
   */
  public int mode;
  public TcpSocket client = new TcpSocket();
  public IpAddr addr = new IpAddr();
  public byte[] bin = new byte[1024];
  /**
   * buf1/out1 is scratch space for concat3; buf2/out2 collects the JSON array for the request.
   */
  public Buf buf1 = new Buf();
  public BufOutStream out1 = new BufOutStream();
  public Buf buf2 = new Buf();
  public BufOutStream out2 = new BufOutStream();
  
  /**
   * Starting from the current tick means the first send waits one full updateInterval.
   */
  public void start()
  { 
    this.timeout = Sys_n.ticks(Sys.context);
  }
  
  public void stop()
  {
    TcpSocket_n.close(client, Sys.context);
  }
  
  /**
   * Drops any open connection and returns to state 0 with timeout 0. The next execute then starts
   * a cycle as soon as the tick count alone exceeds 1,000,000,000 × updateInterval, not that long
   * after the last cycle.
   */
  public void push()
  {
    TcpSocket_n.close(client, Sys.context);
    this.mode = 0;
    this.timeout = 0L;
  }
  
  public void execute()
  {
    if (enable == 0) return;
    switch (mode)
    {
      case 0:
        // Example: timeout 5,000,000,000 and updateInterval 120 give a threshold of
        // 125,000,000,000 ticks.
        if (Sys_n.ticks(Sys.context) > timeout + 1000000000L * updateInterval)
        {
          println(KitConst.startingMsg);
          mode0();
          this.timeout = Sys_n.ticks(Sys.context); // wait a full interval before the next attempt, even if this one failed
        }
        break;
      case 1:
        // Writes the request only when the connect has finished and the socket is still open.
        // Otherwise, once 2,000,000,000 ticks have passed in state 1, it reports a timeout and
        // closes, returning to state 0.
        if (TcpSocket_n.finishConnect(client, Sys.context) != 0 && client.isClosed() == 0)
        {
          println(KitConst.loggingMsg);
          mode1();
        }
        else if (Sys_n.ticks(Sys.context) > timeout + 2000000000L)
        {
          println(KitConst.timeoutMsg);
          closeConnection();
        }
        break;
      case 2:
        // A reply ends this state early inside mode2; if none arrives within 6,000,000,000 ticks
        // of entering state 2, the connection is closed with Completed.
        if (Sys_n.ticks(Sys.context) > timeout + 6000000000L)
        {
          println(KitConst.completedMsg);
          closeConnection();
        }
        else 
          mode2();
        break;
      default:
        this.mode = 0;
        break;
    }
  }
  
  /**
   * Stamping timeout here makes the next cycle wait a full updateInterval after every exchange
   * that finishes or times out.
   */
  public void closeConnection()
  {
    TcpSocket_n.close(client, Sys.context);
    this.mode = 0;
    this.timeout = Sys_n.ticks(Sys.context);
  }
 
// -----------------------------------------------------------------
// Connection stages
// -----------------------------------------------------------------
  public void mode0()
  {
    // Closes any socket left from an earlier cycle before client is reused.
    TcpSocket_n.close(client, Sys.context);
    // An unparsable host text, or a connect that returns 0, leaves mode at 0 with a status
    // message. execute then restamps timeout, so the retry waits a full interval.
    if (addr.parse(Buf_n.toStr(hostAddress, Sys.context)) == 0) 
    {
      println(KitConst.ipWrongMsg);
      return;
    }
    if (TcpSocket_n.connect(client, addr, port, Sys.context) == 0)   
    {
      println(KitConst.connectFailMsg);
      return;
    }
    // State 1 polls finishConnect and measures its 2,000,000,000-tick limit from this stamp.
    mode = 1;
    timeout = Sys_n.ticks(Sys.context);
  }

  /**
   * Writes the request in pieces through TcpPrintln, each echoed when debug is set. For node 1 and
   * only alias1 set to energy, the text reads ...apikey=<key>&node=1&json=[{"energy":<in1 text>}]
   * HTTP/1.1, followed by the Host, Content-Type and Keep-Alive headers.
   */
  public void mode1()
  {
    int i;
    
    println(KitConst.connectedMsg);
    TcpPrintln(KitConst.postRequestStart, debug);
    TcpPrintln(Buf_n.toStr(apiKey, Sys.context), debug);
    TcpPrintln(KitConst.nodeParam, debug);
    TcpPrintln(Sys_n.intStr(node, Sys.context), debug);
    TcpPrintln(KitConst.jsonParam, debug);
    
    // Zeroing the first 128 bytes makes buf2 read as an empty string, so addPoint's length test
    // opens the first point with [ and later points with a comma.
    out2.buf.clear();
    for (i=0; i < 128; i++)
      out2.buf.bytes[i] = 0;
    
    // Add points
    if (Str_n.length(Buf_n.toStr(alias1, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(alias1, Sys.context), in1);
    if (Str_n.length(Buf_n.toStr(alias2, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(alias2, Sys.context), in2);
    if (Str_n.length(Buf_n.toStr(alias3, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(alias3, Sys.context), in3);
    if (Str_n.length(Buf_n.toStr(alias4, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(alias4, Sys.context), in4);
    if (Str_n.length(Buf_n.toStr(alias5, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(alias5, Sys.context), in5);
    if (Str_n.length(Buf_n.toStr(alias6, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(alias6, Sys.context), in6);
    if (Str_n.length(Buf_n.toStr(alias7, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(alias7, Sys.context), in7);
    if (Str_n.length(Buf_n.toStr(alias8, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(alias8, Sys.context), in8);
    if (Str_n.length(Buf_n.toStr(alias9, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(alias9, Sys.context), in9);
    if (Str_n.length(Buf_n.toStr(alias10, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(alias10, Sys.context), in10);
    if (Str_n.length(Buf_n.toStr(alias11, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(alias11, Sys.context), in11);
    if (Str_n.length(Buf_n.toStr(alias12, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(alias12, Sys.context), in12);
    if (Str_n.length(Buf_n.toStr(alias13, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(alias13, Sys.context), in13);
    if (Str_n.length(Buf_n.toStr(alias14, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(alias14, Sys.context), in14);
    if (Str_n.length(Buf_n.toStr(alias15, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(alias15, Sys.context), in15);
    if (Str_n.length(Buf_n.toStr(alias16, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(alias16, Sys.context), in16);
    out2.print(KitConst.closeBracket);
    // The trailing 0 ends the string that toStr reads back from buf2.
    out2.write(0);
    
    // The JSON array goes between jsonParam and the HTTP version, after all sixteen alias checks
    // have run.
    TcpPrintln(Buf_n.toStr(buf2, Sys.context), debug);
    TcpPrintln(KitConst.httpHostHeader, debug);
    TcpPrintln(Buf_n.toStr(hostAddress, Sys.context), debug);
    TcpPrintln(KitConst.crlf, debug);
    TcpPrintln(KitConst.contentTypeHeader, debug);
    TcpPrintln(KitConst.keepAliveHeader, debug);
    
    // State 2 starts its 6,000,000,000-tick reply window from this stamp.
    mode = 2;
    timeout = Sys_n.ticks(Sys.context);
  }

  public void mode2() // Reading any response from server
  {
    // Any positive length counts as the reply; 0 or less leaves state 2 unchanged, so execute
    // polls again.
    int len = TcpSocket_n.read(client, bin, 0, 1024, Sys.context);
    if (len > 0)
    {
      println(concat3(KitConst.dataSentMsg, Sys_n.intStr(len, Sys.context), KitConst.emptyStr));
      closeConnection();
      // Prints bin from offset 0 only in debug mode, after the connection has been closed.
      if (debug != 0) 
        Sys.out.print(Str_n.fromBytes(bin, 0, Sys.context));
    }
  }
  
  /**
   * Appends one {"name":value} object to out2, after a comma if a point is already there. Only the
   * name is percent-escaped; the braces, quotes and colon are written raw.
   */
  public void addPoint(final StrRef name, final float value)
  {
    if (Str_n.length(Buf_n.toStr(buf2, Sys.context), Sys.context) > 0) out2.print(KitConst.comma);
    else out2.print(KitConst.openBracket);
    out2.print(KitConst.openJsonQuote); // open the object and quote the name
    writeEscape(name);
    out2.print(KitConst.quoteColon);
    out2.print(Sys_n.floatStr(value, Sys.context));
    out2.print(KitConst.closeBrace);
  }
    
  public static int maxChar;
  /**
   * Parallel to escStr: escChar[j] is the character code whose escape is escStr[j]. Both hold 31
   * entries, covering space to /, : to @, [ to ^ and { to ~.
   */
  public static int[] escChar =
  {
    0x20, 0x21, 0x22, 0x23,
    0x24, 0x25, 0x26, 0x27,
    0x28, 0x29, 0x2a, 0x2b,
    0x2c, 0x2d, 0x2e, 0x2f,

    0x3a, 0x3b, 0x3c, 0x3d,
    0x3e, 0x3f, 0x40,

    0x5b, 0x5c, 0x5d, 0x5e,

    0x7b, 0x7c, 0x7d, 0x7e
  };
  
  public static StrRef[] escStr = 
  {
    KitConst.pct20, KitConst.pct21, KitConst.pct22, KitConst.pct23, 
    KitConst.pct24, KitConst.pct25, KitConst.pct26, KitConst.pct27, 
    KitConst.pct28, KitConst.pct29, KitConst.pct2A, KitConst.pct2B, 
    KitConst.pct2C, KitConst.pct2D, KitConst.pct2E, KitConst.pct2F, 
    KitConst.pct3A, KitConst.pct3B, KitConst.pct3C, KitConst.pct3D, 
    KitConst.pct3E, KitConst.pct3F, KitConst.pct40, 
    KitConst.pct5B, KitConst.pct5C, KitConst.pct5D, KitConst.pct5E,
    KitConst.pct7B, KitConst.pct7C, KitConst.pct7D, KitConst.pct7E
  };
  
  // Writes a string to the socket, echoing it to stdout when debugging
  public void TcpPrintln(final StrRef str, final byte dbg)
  {
    byte[] byteString;
    
    // Writes exactly Str_n.length(str) bytes and adds no line ending, so callers supply any CRLF
    // themselves.
    byteString = Str_n.toBytes(str, Sys.context);
    if (dbg != 0) Sys.out.print(str);
    TcpSocket_n.write(client, byteString, 0, Str_n.length(str, Sys.context), Sys.context);
  }
  
// -----------------------------------------------------------------
// Utility methods
// -----------------------------------------------------------------

  public StrRef concat3(final StrRef one, final StrRef two, final StrRef three) // Convenience method to join three Strings. Not a method of Str (does not apply generally)
  {
    // buf1 is cleared before out1 writes into it, and the 0 written last ends the joined text that
    // toStr reads back.
    buf1.clear();
    out1.print(one);
    out1.print(two);
    out1.print(three);
    out1.write(0);    
    return Buf_n.toStr(buf1, Sys.context);
  }    

  /**
   * Copies the message into status (64 bytes) and signals the status slot, so the change is
   * visible outside the component.
   */
  public void println(final StrRef str)
  {
    status.copyFromStr(str);
    changed(KitConst.slotemonpush_status);
  }
  
  /**
   * Letters and digits pass through, and each code in escChar becomes its escStr form: a space in
   * "temp 1" gives temp%201. Any other character, such as an underscore, is written unchanged.
   */
  public void writeEscape(final StrRef str) // Character to HTTP escape character
  {
    int i, j, ichar, flag;

    for (i=0; i < Str_n.length(str, Sys.context); i++)
    {
      ichar = Str_n.get(str, i, Sys.context); // current character
      if (Str_n.isDigit(ichar, Sys.context) != 0 || (ichar >= 0x41 && ichar <= 0x5a) || (ichar >= 0x61 && ichar <= 0x7a))  // digit or letter: copied as is
      {
        out2.write(ichar);
        continue;
      }
      flag = 0;
      
      // 31 is the entry count of both escChar and escStr; adding a code to one array needs the
      // same change in the other and in this bound.
      for (j=0; j < 31; j++) // size of escChar
      {
        if (ichar == escChar[j])
        {
          out2.print(escStr[j]);
          flag = 1;
          break;
        }
      }
      if (flag == 0) 
        out2.write(ichar);    
    }
  }

  /**
   * Each Buf gets its capacity through _iInit before copyFromStr, and each stream is bound only
   * after its buffer is sized.
   */
  public void _iInit()
  {
    super._iInit();
    
    type = KitConst.typeemonpush;
    
    hostAddress._iInit(16);
    hostAddress.copyFromStr(KitConst.defaultHost);

    port = 80;

    apiKey._iInit(50);
    apiKey.copyFromStr(KitConst.defaultApiKey);

    // Default interval 120, with port 80 and node 1.
    updateInterval = 120;

    status._iInit(64);
    status.copyFromStr(KitConst.space);

    node = 1;

    // Only alias1 to alias3 start non-empty, so a fresh component sends three points and skips in4
    // to in16.
    alias1._iInit(32);
    alias1.copyFromStr(KitConst.energyAlias);

    alias2._iInit(32);
    alias2.copyFromStr(KitConst.tempAlias);

    alias3._iInit(32);
    alias3.copyFromStr(KitConst.humidityAlias);

    alias4._iInit(32);
    alias4.copyFromStr(KitConst.emptyStr);

    alias5._iInit(32);
    alias5.copyFromStr(KitConst.emptyStr);

    alias6._iInit(32);
    alias6.copyFromStr(KitConst.emptyStr);

    alias7._iInit(32);
    alias7.copyFromStr(KitConst.emptyStr);

    alias8._iInit(32);
    alias8.copyFromStr(KitConst.emptyStr);

    alias9._iInit(32);
    alias9.copyFromStr(KitConst.emptyStr);

    alias10._iInit(32);
    alias10.copyFromStr(KitConst.emptyStr);

    alias11._iInit(32);
    alias11.copyFromStr(KitConst.emptyStr);

    alias12._iInit(32);
    alias12.copyFromStr(KitConst.emptyStr);

    alias13._iInit(32);
    alias13.copyFromStr(KitConst.emptyStr);

    alias14._iInit(32);
    alias14.copyFromStr(KitConst.emptyStr);

    alias15._iInit(32);
    alias15.copyFromStr(KitConst.emptyStr);

    alias16._iInit(32);
    alias16.copyFromStr(KitConst.emptyStr);

    debug = 0;

    // Components start disabled; execute does nothing until enable is set.
    enable = 0;

    timeout = 0L;

    mode = 0;

    client._iInit();

    addr._iInit();

    buf1._iInit(128);
    out1._iInit(buf1);

    // buf2 holds 1024 bytes, but mode1 zeroes only its first 128.
    buf2._iInit(1024);
    out2._iInit(buf2);
  }
}
