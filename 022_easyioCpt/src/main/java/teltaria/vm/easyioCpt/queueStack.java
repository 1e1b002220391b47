/*
 * Keeps up to ten received requests in arrival order. push appends at index size, and when the
 * queue is full it first evicts the oldest entry. remove shifts later entries down by copying
 * their contents into the fixed slot objects. Every get method reads slot 0, the oldest entry,
 * including header bytes 4 to 8. _iInit must run after construction to size the slot buffers
 * before any push.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufInStream;

public class queueStack
{
	public BufStackTest[] stack;
	public int size, stacksize; //stacksize: max queued requests
	
	
	
	
	public void _iInit()
	{
		//initializing the buffers of every queue slot
		for(int i=0; i<10; ++i)
		{
			stack[i]._iInit();
		}
		size = 0;
		stacksize = 10;
		size=0;
	}
	
	public queueStack() 
	{
        stack = new BufStackTest[10];
        for (int i = stack.length; --i >= 0;) {
        	stack[i] = new BufStackTest();
        }
	}
	
	public void push(StrRef ip, int port, byte[] pack, int packetlen)
	{
		//if no spot available then we need to discard the oldest element
		if(size >= stacksize)
			pop();
		
		//adding the element to the top of the stack
		stack[size].ip.copyFromStr(ip);
		stack[size].port = (short)port;
		
		// Copies a fixed 512 bytes whatever packetlen is, so the stored length, not the buffer
		// size, marks the valid data.
		stack[size].packet.copyFromBytes(pack, 0, 512); 
		stack[size].packetlen = (short)packetlen;

		size++;
	}
	
	public void pop() 
	{
		remove(0);
	}
	
	public void remove(int num)
	{
	
		// Slot objects stay in place, so entries are moved by copying. For example, with size 3,
		// remove(0) copies slot 1 to 0 and slot 2 to 1.
		for(int i=num;i<size-1; ++i)
		{
			stack[i].ip.copyFromBuf(stack[i+1].ip);
			stack[i].port = (short)(stack[i+1].port & (char)0xffff);
			
			stack[i].packet.copyFromBuf(stack[i+1].packet);
			stack[i].packetlen = (short)(stack[i+1].packetlen & (char)0xffff);
		}
		// Zeroes the vacated last slot so its old data is not read back.
		int last = size > 0 ? size - 1 : 0;
		clearBuff(stack[last].ip);
		stack[last].port = 0;
		
		clearBuff(stack[last].packet);
		stack[last].packetlen = 0;
		
		size--;
	}
	
	public Buf getIp()
	{
		return stack[0].ip;
	}
	
	public int getPort()
	{
		return stack[0].port & (char)0xffff;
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
		return stack[0].packetlen & (char)0xffff;
	}
 	
	public int getVersion()
	{
		return stack[0].packet.bytes[4] &(char)0xff;
	}
	
	public int getReqSeq()
	{
		return stack[0].packet.bytes[5] &(char)0xff;
	}
	
	public int getCommand()
	{
		return stack[0].packet.bytes[6] &(char)0xff;
	}
	
	public int getLength()
	{
		// Bytes 7 and 8 form a big-endian 16-bit length: 0x01 and 0x2C give 300.
		char l = (char)(stack[0].packet.bytes[7] &(char)0xff);
		l <<= 8;
		l |= stack[0].packet.bytes[8] & (char)0xff;
		return l &(char)0xffff;
	}
	
	public byte isEmpty()
	{
		if(size == 0) return 1;
		return 0;		
		
	}
	public void clearBuff(Buf b) 
	{
		int n = b.size & (char) 0xffff;		
		for(int i= 0; i < n ;++i)
			b.bytes[i] = 0;
		return;
	}
	
}
