/*
 * Keeps up to five entries, each holding an address, a port and packet bytes, in a fixed array
 * with the oldest entry at index 0. push copies the caller's data into the slot at index size.
 * When all five slots are used, it first drops the oldest entry by shifting the rest down. The
 * getters read header fields from the packet at index 0.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufInStream;

public class queueStack
{
    public BufStackTest[] stack;
    public int stacksize;
    public int size;

    /**
     * Calls _iInit on each of the five entries built by the constructor and resets the counters;
     * it runs over a fixed count of five.
     */
    public void  _iInit()
  {
    int i;
    for(i=0;i<5;i++)
    stack[i]._iInit();
	size=0;
	stacksize=5;
	size=0;
  }
  public void push(StrRef ip,int port,byte[] packet,int packetlen)
  {
		// When full, pop removes index 0, size drops to 4, and the new entry lands in the last
		// slot.
		int a=(this.size<this.stacksize)? 0:1;
		if(a!=0){
			this.pop();
			}
		stack[this.size].ip.copyFromStr(ip);
		stack[this.size].port=(short)port;
		stack[this.size].packet.copyFromBytes(packet,0,packetlen);
		stack[this.size].packetlen=(short)packetlen;
		this.size++;
  }
  public void remove(int n)
  {
	  int i=n;
	  // shift the following entries down by one
	  for(;((i<this.size-1)? 1: 0)!=0;i++)
	  {
		  Buf ip1=stack[i+1].ip;
		  stack[i].ip.copyFromBuf(ip1);
		  stack[i].port=(short)((int)stack[i+1].port&0xffff);
		  stack[i].packet.copyFromBuf(stack[i+1].packet);
		  stack[i].packetlen=(short)((int)stack[i+1].packetlen&0xffff);
	  }
    // After the shift, the old last slot holds a duplicate of its neighbour, so it is zeroed
    // before size shrinks.
    int last=(this.size>0)? this.size-1 : 0;
    clearBuff(stack[last].ip);
    stack[last].port=0;
    clearBuff(stack[last].packet);
    stack[last].packetlen=0;
    this.size--;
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
    return (int)stack[0].port&0xffff;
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
    return (int)stack[0].packetlen&0xffff;
  }
  public int getVersion()
  {
		int a=(((int)stack[0].packet.bytes[4] & 255)==2)? 1:0;
		if(a!=0)
    	{
	      return 3;
    	}
  else
    {
      return 2;
    }
  }
  public int getReqSeq()
  {
    return (int)stack[0].packet.bytes[5] & 255;
  }
  public int getCommand()
  {
    return (int)stack[0].packet.bytes[6] & 255;
  }
  public int getLength()
  {
    // Reads a big-endian 16-bit value from bytes 7 and 8: bytes 0x01 and 0x2C give 300.
    return 0xFFFF & (((int)stack[0].packet.bytes[7] & 255)<< 8 | (int)stack[0].packet.bytes[8] & 255);
  }
  public byte isEmpty()
  {
        return this.size != 0 ? (byte)0 : (byte)1;
  }
  public void init()
  {
    this.size=0;
  }
  public void clearBuff(Buf buf)
  {
	  int i=0;
	  for(;((i<(buf.size&0xffff))? 1:0)!=0;i++)
		  buf.bytes[i]=0;
  }
  public queueStack()
  {
      stack = new BufStackTest[5];
      int i=5;
      do{
      i--;
      stack[i]=new BufStackTest();
     }while(i!=0);
  }
}
