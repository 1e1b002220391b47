/*
 * When enable is 1, this component periodically opens a TCP connection to hostAddress:port and
 * writes a fixed sequence of lines built from KitConst strings, apiKey, node and up to three named
 * float inputs, then waits for any reply before closing. execute is a polled state machine on
 * mode: 0 waits out the interval and connects, 1 waits for the connect to finish and sends, and 2
 * waits for a reply. timeout holds the tick count that each stage's deadline is measured from, and
 * println reports each step through status.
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
  public void start()
  {
    // Seeding timeout with the current tick makes the first send wait a full updateInterval after
    // start instead of firing at once.
    timeout = Sys_n.ticks(Sys.context);
  }
  
  public void stop()
  {
    TcpSocket_n.close(client, Sys.context);
  }

  public void push()
  {
    TcpSocket_n.close(client, Sys.context);
    // Zeroing timeout makes the mode 0 interval test true on the next execute, so a send starts at
    // once.
    mode = 0;
    timeout = 0L;
  }

  public void execute()
  {
    if (enable != 1)
      return;
    switch (mode)
    {
    case 0:
      // updateInterval is scaled by 1,000,000,000 ticks, so with the default of 120 the next
      // attempt starts once 120,000,000,000 ticks have passed since timeout.
      if (Sys_n.ticks(Sys.context) > timeout + 1000000000L * updateInterval)
      {
        println(KitConst.str0);
        mode0();
        // timeout is restamped whether or not mode0 moved to mode 1. The 2,000,000,000-tick
        // connect deadline counts from here, and a failed mode0 retries one interval later.
        timeout = Sys_n.ticks(Sys.context);
      }
      return;
    case 1:
      // Sends only when the connect has finished and the socket is still open. Otherwise it keeps
      // polling until the deadline passes, then closes and returns to mode 0.
      if ((TcpSocket_n.finishConnect(client, Sys.context) != 0) && (client.isClosed() != 1))
      {
    	  println(KitConst.str1);
    	  mode1();
	  }
      else if (Sys_n.ticks(Sys.context) > timeout + 2000000000L)
      {
        println(KitConst.str2);
        closeConnection();
      }
      return;
    case 2:
      // The peer gets 6,000,000,000 ticks from the moment the request was sent to answer, and
      // mode2 is polled until then.
      if (Sys_n.ticks(Sys.context) > timeout + 6000000000L)
      {
        println(KitConst.str3);
        closeConnection();
      }
      else
      {
        mode2();
      }
      return;
    }
    // Any mode outside 0 to 2 resets the machine here.
    mode = 0;
  }

  public void closeConnection()
  {
	  TcpSocket_n.close(client, Sys.context);

	  mode = 0;
	  // Restamping timeout makes the next attempt wait a full updateInterval after a timeout or a
	  // finished exchange.
	  timeout = Sys_n.ticks(Sys.context);
  }

  public void mode0()
  {
    // Any earlier socket is closed before client is reused for the new connect.
    TcpSocket_n.close(client, Sys.context);
	// parse and connect both report success as 1. On either failure mode stays 0.
	if (addr.parse(Buf_n.toStr(hostAddress, Sys.context)) != 1)
	{
	  println(KitConst.str4);
	}
	else if (TcpSocket_n.connect(client, addr, port, Sys.context) != 1)
	{
		  println(KitConst.str5);
	}
	else
	{
	  mode = 1;
	  timeout = Sys_n.ticks(Sys.context);
	}
  }

  public void mode1()
  {
	println(KitConst.str6);
	TcpPrintln(KitConst.str7, debug);
	TcpPrintln(Buf_n.toStr(apiKey, Sys.context), debug);
	TcpPrintln(KitConst.str8, debug);
	TcpPrintln(Sys_n.intStr(node, Sys.context), debug);
	TcpPrintln(KitConst.str9, debug);
    // buf2 is cleared, and its 128 bytes (the capacity given in _iInit) are zeroed, so its string
    // reads as empty and the first addPoint writes the opening separator.
    out2.buf.clear();
    
    // zero the buffer
    for (int i = 0; i < 4*32; ++i)
    	out2.buf.bytes[i] = 0;
    // Aliases of zero length are skipped, so only named inputs are sent. str10 is still appended
    // when all three are empty.
    if (Str_n.length(Buf_n.toStr(alias1, Sys.context), Sys.context) > 0)
    	addPoint(Buf_n.toStr(alias1, Sys.context), in1);
    if (Str_n.length(Buf_n.toStr(alias2, Sys.context), Sys.context) > 0)
    	addPoint(Buf_n.toStr(alias2, Sys.context), in2);
    if (Str_n.length(Buf_n.toStr(alias3, Sys.context), Sys.context) > 0)
    	addPoint(Buf_n.toStr(alias3, Sys.context), in3);
    out2.print(KitConst.str10); 
    TcpPrintln(Buf_n.toStr(buf2, Sys.context), debug);
    TcpPrintln(KitConst.str11, debug);
	TcpPrintln(Buf_n.toStr(hostAddress, Sys.context), debug);  
	TcpPrintln(KitConst.str12, debug);
	TcpPrintln(KitConst.str13, debug);
	TcpPrintln(KitConst.str14, debug);

	// mode 2's reply deadline is measured from this stamp.
	mode = 2;
	timeout = Sys_n.ticks(Sys.context);
  } 
  
  public void mode2()
  {  
    int n = TcpSocket_n.read(client, bin, 0, 1024, Sys.context);
    // Any positive byte count counts as the reply and ends the exchange. A count of zero or less
    // keeps mode 2 polling until its deadline.
    if (n > 0)
    {
      println(concat3(KitConst.str15, Sys_n.intStr(n, Sys.context), KitConst.str16));
      closeConnection();
      if (debug != 0)
        Sys.out.print(Str_n.fromBytes(bin, 0, Sys.context));
    }
  }  

  public void addPoint(StrRef alias, float value)
  {
    // The current length of buf2 picks the separator: the first point gets str18 and later points
    // get str17.
    if (Str_n.length(Buf_n.toStr(buf2, Sys.context), Sys.context) > 0)
        out2.print(KitConst.str17);
    else
        out2.print(KitConst.str18);
    out2.print(KitConst.str19).print(alias).print(KitConst.str20).print(Sys_n.floatStr(value, Sys.context)).print(KitConst.str21);
  }
  
  ////////////////////////////////////////////////////////////////
  // Utilities
  ////////////////////////////////////////////////////////////////
  
  public void TcpPrintln(StrRef msg, byte debug)
  {
	// Exactly Str_n.length(msg) bytes are written to client, and msg is echoed to Sys.out first
	// when the debug argument is non-zero.
	byte[] request = Str_n.toBytes(msg, Sys.context);
    if (debug != 0)
      Sys.out.print(msg);
	TcpSocket_n.write(client, request, 0, Str_n.length(msg, Sys.context), Sys.context);
  }
  
  public StrRef concat3(StrRef a, StrRef b, StrRef c)
  {
    // buf1 is shared and cleared on each call, and the zero byte written after c terminates the
    // text before it is converted.
    buf1.clear();
    out1.print(a).print(b).print(c).write(0);
    return Buf_n.toStr(buf1, Sys.context);
  }

  public void println(StrRef msg)
  {
    // Copying into status and calling changed on its slot publishes the new text.
    status.copyFromStr(msg);
    changed(KitConst.slotemonpush_status);
  }
  
  public Buf hostAddress = new Buf();
  
  public int port;
  
  public Buf apiKey = new Buf();
  
  public long updateInterval;
  
  public Buf status = new Buf();
  
  public int node;
  
  public float in1;

  public Buf alias1 = new Buf();

  public float in2;

  public Buf alias2 = new Buf();

  public float in3;

  public Buf alias3 = new Buf();
  
  public byte debug;
  
  public byte enable;
  
  /**
   * Tick count that the current mode's deadline or interval is measured from.
   */
  public long timeout;
  
  /**
   * 0 is waiting for the interval, 1 is connecting, and 2 is awaiting a reply.
   */
  public int mode;
  
  public TcpSocket client = new TcpSocket();
  
  public IpAddr addr = new IpAddr();
  
  public byte[] bin = new byte[1024];
  
  public Buf buf1 = new Buf();
  public BufOutStream out1 = new BufOutStream();

  public Buf buf2 = new Buf();
  public BufOutStream out2 = new BufOutStream();
  
 public void _iInit()
 {
  super._iInit();
  super.type = KitConst.typeemonpush;
  // Buffer capacities of 16, 50, 64 and 32 bytes bound the host, key, status and alias texts.
  // enable starts at 0, so nothing is sent until it is set to 1.
  hostAddress._iInit(16);
  hostAddress.copyFromStr(KitConst.str22);
  port = 80;
  apiKey._iInit(50);
  apiKey.copyFromStr(KitConst.str23);
  updateInterval = 2L*60L;
  status._iInit(64);
  status.copyFromStr(KitConst.str24); 
  node = 1;
  alias1._iInit(32);
  alias1.copyFromStr(KitConst.str25);
  alias2._iInit(32);
  alias2.copyFromStr(KitConst.str26);
  alias3._iInit(32);
  alias3.copyFromStr(KitConst.str27);
  debug = 0;
  enable = 0;
  timeout = 0L;
  mode = 0;
  client._iInit();
  addr._iInit();
  buf1._iInit(128);
  // out1 and out2 write into buf1 and buf2, so they must be bound here before concat3 or mode1
  // runs.
  out1._iInit(buf1);
  buf2._iInit(128);
  out2._iInit(buf2);
 }

}
