/*
 * Polls a TCP server on a timer for one number and publishes it. Repeated execute calls step mode
 * from idle (0) to connecting (mode0, then 1), where mode1 sends a fixed request carrying feedid
 * and apiKey, and then to reading the reply (mode2) one second later. mode2 takes the text between
 * the first two double quotes of the reply, converts it with parseFloat and stores it in the out
 * slot. Each state change records the current tick count in timeout, and every wait compares ticks
 * against it. Progress messages go to the status slot through println.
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

public class getFloat extends Component{
  public Buf hostAddress = new Buf();
  public int port;
  public Buf apiKey = new Buf();
  /**
   * Seconds between polls; execute multiplies it by 1000000000 to compare with tick counts, so 120
   * means 120 seconds.
   */
  public long updateInterval;
  public int feedid;
  public byte debug;
  public float out;
  public Buf status = new Buf();
  public byte enable;
  /**
   * State for execute: 0 idle, 1 connecting, 2 awaiting reply, 3 pausing; any other value resets
   * to 0.
   */
  public int mode;
  /**
   * Tick count at which the current state began.
   */
  public long timeout;
  public TcpSocket client = new TcpSocket();
  public IpAddr addr = new IpAddr();
  /**
   * Receive buffer; mode2 reads at most 399 bytes so index n stays free for the zero terminator.
   */
  public byte[] bin =new byte[400];
  public StrRef tempStr = StrRef.make(32);


  public void start()
  {
    // Starting the wait from now delays the first poll by a full updateInterval.
    timeout = Sys_n.ticks(Sys.context);
  }

  public void stop()
  {
    TcpSocket_n.close(client,Sys.context);
  }

  public void  get(){
  // With timeout at zero, the idle check passes once ticks exceed updateInterval seconds, so a
  // poll can begin within this same call.
  timeout=0;     
  mode=0;
  execute();
  }
  
  public void execute()
  {
    if (enable == 0) return;

    switch (mode)
    {
      case 0: // idle, waiting for timeout
        if (Sys_n.ticks(Sys.context) > timeout + updateInterval*1000000000L)
        {
          println(KitConst.str0);
          mode0();
        }
        break;


      case 1:  // connecting
        if (TcpSocket_n.finishConnect(client,Sys.context) != 0)
        {
          if (client.isClosed() == 0)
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
        else if (Sys_n.ticks(Sys.context) > timeout + (long) (5000000000.0))
        {
          println(KitConst.str3);
          closeConnection();
        }
        break;

      case 2:  // waiting for a response
        // The reply is read once, one second after the request was sent.
        if (Sys_n.ticks(Sys.context) > timeout + 1000000000L)
        {
          if(mode2() != 0)
          {
            mode = 0;
          }
          else
          {
            println(KitConst.str64);
            mode = 3;
          }
          closeConnection();
        }
        break;
         

      case 3:  // wait a second, then go back to idle
        if (Sys_n.ticks(Sys.context) > timeout + 1000000000L)
        {
          mode = 0;
        }
        break;


      default:
        mode = 0;
        break;
    }
  }




  public void closeConnection()
  {
    TcpSocket_n.close(client,Sys.context);
    mode = 0;
    // Restamping timeout makes idle wait a full updateInterval before the next attempt.
    timeout = Sys_n.ticks(Sys.context);
  }



  public void mode0() // connect
  {
    // Close any previous socket
    TcpSocket_n.close(client,Sys.context);

    // Now Resolve the IP address
    if (addr.parse(Buf_n.toStr(hostAddress,Sys.context)) == 0)
    {
      println(KitConst.str8);
      return;
    }

    // Now connect
    if (TcpSocket_n.connect(client, addr, port, Sys.context) == 0)
    {
      println(KitConst.str9);
      return;
    }

    // if we got this far, move onto next step
    mode = 1;
    timeout = Sys_n.ticks(Sys.context);
  }


  public void mode1() // send data
  {
    TcpPrintln(KitConst.str73,  debug);
    TcpPrintln(Sys_n.intStr(feedid,Sys.context),  debug);
    TcpPrintln(KitConst.str66,  debug);

    TcpPrintln(Buf_n.toStr(apiKey,Sys.context) ,  debug);

    TcpPrintln(KitConst.str15,  debug);
    // When hostAddress equals a fixed constant, another constant line is written in its place.
    if (Str_n.equals(Buf_n.toStr(hostAddress,Sys.context), KitConst.str67,Sys.context) != 0)TcpPrintln(KitConst.str68,  debug);
    else TcpPrintln(Buf_n.toStr(hostAddress,Sys.context),  debug);

    TcpPrintln(KitConst.str16,  debug);
    TcpPrintln(KitConst.str17,  debug);
    TcpPrintln(KitConst.str18,  debug);


    // move onto the next step
    mode = 2;
    timeout = Sys_n.ticks(Sys.context);
  }



public  byte mode2() // read response
  {
    StrRef str = KitConst.str20;
    // if still have got content in the buffer, read it, leaving room for the terminator
    int n = TcpSocket_n.read(client, bin,0,bin.length - 1,Sys.context);
    // A read returning two bytes or fewer is treated as no content.
    if ( n > 2) // If there is a content body
    {
      bin[n]= 0;
      str = Str_n.fromBytes(bin,0,Sys.context);
      if (debug != 0) Sys.out.print(str);
    if (debug != 0) Sys.out.print(KitConst.str69);
      // Code 34 is the ASCII double quote; the value runs from just after the first one to the
      // next, so a reply containing "12.5" in quotes yields 12.5.
      int posn = Str_n.index(str,34,Sys.context);

      Sys.out.print(KitConst.str74).print(Str_n.substr(str,posn+1,Str_n.indexOf(str,34,(posn+1),Sys.context)-(posn+1),Sys.context)).nl();
      setFloat(KitConst.slotgetFloat_out,parseFloat(Str_n.substr(str,posn+1,Str_n.indexOf(str,34,(posn+1),Sys.context)-(posn+1), Sys.context)));
 
    println(KitConst.str6);
   
      return 1;
    }
    else
    {
      println(KitConst.str71);
      return 0;
    }
  }

 
  /**
   * Builds all digits into one integer and divides by a signed power of ten, e.g. "-12.5": f
   * becomes 125, bonus -10, result -12.5.
   */
  public float parseFloat(StrRef scanstr)
  {    
    int i = 0;
    int b;
    float bonus = 1;
    float bonus2 = 1;
    float f = 0;
    
    
    if (Str_n.get(scanstr,i,Sys.context) == '-')  // we have a negative number
    {
      bonus = -1; // so lets remember that
      i++;          // and move on to the next position in the string
    }
    
    if (Str_n.get(scanstr, i,Sys.context) == 0)  // if we have got an empty string, there is nothing to process so return
    {
      return 0;
    }
    
   
    while ( (b = Str_n.get(scanstr, i++,Sys.context)) != 0 )
    {
      if (b == '.')
      {
        // From the first point on, each digit multiplies the divisor by 10, so it ends as ten to
        // the number of fractional digits.
        bonus2 = 10;
      }
      else if (b >= '0' && b <= '9')
      {
        b -= '0';
        f = f*10 + b;
        bonus *= bonus2;
      }
      else
      {
        // Any character other than a digit or point makes the whole result 0.
        return 0;
      }
    }
    
    return f/bonus;
  } 
  


  /**
   * Compares subStr at each start position in turn; an empty subStr or one longer than mainStr
   * gives -1.
   */
  public int posStr( StrRef mainStr, StrRef subStr) // returns the index of subStr in mainStr or -1, so posStr("foobar","bar") returns 3
  {
    int mainlen = Str_n.length(mainStr,Sys.context);
    int sublen = Str_n.length(subStr,Sys.context);
    boolean found = false;
    int pos = 0;
    while ( !found && sublen > 0 && ( pos+sublen <= mainlen  ) )
    {
      for ( int i = 0; i < sublen ; i++)
      {
        if (Str_n.get(mainStr, i+pos,Sys.context) != Str_n.get(subStr,i,Sys.context))
        {
          pos++;
          found = false;
          break;
        }
        else
        {
          found = true;
        }
      }
    }
    
    if (found) return pos; else return -1;
  }



public void TcpPrintln(StrRef str, byte tcpOnly)
  {
    byte[] bin = Str_n.toBytes(str,Sys.context);
    // Echoes to the console when tcpOnly is nonzero; exactly the string's length in bytes is
    // written, with no line ending added here.
    if (tcpOnly != 0) Sys.out.print(str);
    TcpSocket_n.write(client, bin,0,Str_n.length(str,Sys.context),Sys.context);
  }




  public void println(StrRef str)
  {
  // Only updates the status slot and flags it changed; nothing is written to the console.
  status.copyFromStr(str); changed(KitConst.slotgetFloat_status);
  }

  public void _iInit() {
    super._iInit();
    super.type = KitConst.typegetFloat;
    hostAddress._iInit(16);
    hostAddress.copyFromStr(KitConst.str26);
    port=80;
    apiKey._iInit(50);
    apiKey.copyFromStr(KitConst.str72);

    updateInterval=120;
    feedid=0;
    out=0;
    status._iInit(64);
    status.copyFromStr(KitConst.str28);
    // With enable at 0, execute does nothing until it is set.
    enable=0;
    mode=0;
    timeout=0;
    client._iInit();
     addr._iInit();
      Str_n._iInit(tempStr, 32,Sys.context);
  }


}
