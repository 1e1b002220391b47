/*
 * Keeps a five-entry first-in, first-out queue of received packets, each with its sender IP and
 * port. The constructor only creates the entries, so _iInit must run before push to set them up,
 * set stacksize to 5 and empty the queue. push drops the oldest entry when the queue is full. All
 * getters read the head entry, stack[0], and the header getters read fixed byte offsets 4 to 8 of
 * its packet.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufInStream;

public class queueStack
{
  public int stacksize;

  public BufStackTest[] stack;

  public int size;

  public queueStack()
  {
    {
        BufStackTest[] tmpararr = new BufStackTest[5];
        
        for (int i = 0; i<tmpararr.length; i++){
              tmpararr[i] = new BufStackTest();
        }    
        stack = tmpararr;
    }
  }

  public void _iInit()
  {
    for (int i = 0; i < 5; i++)
    {
        stack[i]._iInit();
    }
    stacksize = 5;
    size = 0;
  }

  /**
   * With five entries held, pop drops stack[0] and shifts the rest down, size becomes 4, and the
   * new packet lands in stack[4]. Port and length are stored as short values, so the getters mask
   * them with 65535 to read them back unsigned.
   */
  public void push(StrRef ip, int port,byte[] packet, int packetlen)
  {
    if (size >= stacksize)
    {
        pop();
    }
    
    stack[size].ip.copyFromStr(ip);
    stack[size].port = (short)port;
    stack[size].packet.copyFromBytes(packet, 0, packetlen);
    stack[size].packetlen = (short)packetlen;
    size += 1;
  }

  /**
   * Moves the entries after i down one place, then zeroes the entry at last and its buffer bytes.
   */
  public void remove(int i)
  {
    // when the stack is full, the last entry is the one to clear
    int last = size < stack.length ? size : stack.length - 1;
    for (int i2 = i; i2 < last; i2 += 1)
    {
        stack[i2].ip.copyFromBuf(stack[i2+1].ip);
        stack[i2].port = (short)(stack[i2+1].port & 65535);
        stack[i2].packet.copyFromBuf(stack[i2+1].packet);
        stack[i2].packetlen = (short)(stack[i2+1].packetlen & 65535);
    }
    clearBuff(stack[last].ip);
    stack[last].port = 0;
    clearBuff(stack[last].packet);
    stack[last].packetlen = 0;
    size -= 1;
  }

  public void pop()
  {
    remove(0);
  }

  public Buf getIp()
  {
    return stack[0].ip;
  }

  public int getPort()
  {
    return stack[0].port&65535;
  }

  public BufInStream getPStream()
  {
    return stack[0].pStream;
  }

  public byte[] getPacket()
  {
    return stack[0].packet.bytes;
  }

  public int getPacketLen()
  {
    return stack[0].packetlen&65535;
  }

  /**
   * Maps header byte 4 to a version number: 3 gives 4, 2 gives 3, and any other value gives 2.
   */
  public int getVersion()
  {
    int ver = stack[0].packet.bytes[4]&255;

    if (ver == 3)
    {
        return 4;
    }else if (ver == 2){
        return 3;
    }

    return 2;
  }

  public int getReqSeq()
  {
    return stack[0].packet.bytes[5]&255;
  }

  public int getCommand()
  {
    return stack[0].packet.bytes[6]&255;
  }

  /**
   * Reads bytes 7 and 8 as a big-endian 16-bit length; for example, bytes 0x01 and 0x2C give 300.
   */
  public int getLength()
  {
    return 65535 &((stack[0].packet.bytes[7]&255&255) << 8|stack[0].packet.bytes[8]&255&255);
  }

  /**
   * Returns 1 when the queue holds nothing and 0 otherwise.
   */
  public byte isEmpty()
  {
    return size==0?(byte)1:0;
  }

  public void init()
  {
    size = 0;
  }

  /**
   * Sets the first size bytes of the buffer to zero, reading size as unsigned 16-bit; it does not
   * change size itself.
   */
  public void clearBuff(Buf buf)
  {
    for (int i = 0; i < (buf.size&65535); i += 1){
      buf.bytes[i] = 0;
    }
  }
}
