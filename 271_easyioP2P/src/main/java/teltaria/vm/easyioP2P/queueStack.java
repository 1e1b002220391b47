/*
 * Keeps a FIFO of up to 20 pending requests, keyed by the client address text. push adds a new
 * address at the tail, or updates an entry whose address is already present. When the queue is
 * full, push first evicts the head. pop removes the head by shifting every later entry down one
 * slot, and the getters read the head. The constructor creates the 20 slot objects, and _iInit
 * must then initialise each one and reset the counts.
 */
package teltaria.vm.easyioP2P;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class queueStack
{
  public int size;
  public int stacksize;
  public BufStack[] stack;
  public void _iInit()
  {
    int i;
    // Loops a fixed 20 times because stacksize is only set afterwards.
    for(i = 0; i < 20; i++ )
    {
      stack[i]._iInit();
    }
    this.size = 0;
    this.stacksize = 20;
    this.size = 0;
  }
  
  public void push(StrRef ip, int version, int req_seq )
  {
    // Eviction happens before the duplicate check, so a full queue drops its oldest entry even
    // when the address is already queued.
    if (size >= stacksize)
    {
      pop();
    }  
    // A matching address keeps its place in the queue; only its version and req_seq change.
    if (replace(ip, version, req_seq) !=0 )
    {
      return;
    }
    this.stack[size].ip.copyFromStr(ip);
    this.stack[size].version = version;
    this.stack[size].req_seq = (byte)req_seq;
    size++;
  }

  /**
   * An out-of-range idx is ignored. Later entries shift down one slot, and the vacated last slot
   * is zeroed.
   */
  public void remove(int idx)
  {
    int i;
    if (idx < 0 || idx >= size)
    {
      return;
    }
    for( i = idx; i < size - 1; i++)
    {
      this.stack[i].ip.copyFromBuf(stack[i+1].ip);
      this.stack[i].version = this.stack[i+1].version;
      this.stack[i].req_seq = this.stack[i+1].req_seq;
    }

    size--;
    clearBuff(this.stack[size].ip);
    this.stack[size].version = 0;
    this.stack[size].req_seq = 0;    
  }

  public void pop()
  {
    int i;
    if (size <= 0)
    {
      return;
    }
    for( i = 0; i < size - 1; i++)
    {
      this.stack[i].ip.copyFromBuf(stack[i+1].ip);
      this.stack[i].version = this.stack[i+1].version;
      this.stack[i].req_seq = this.stack[i+1].req_seq;
    }

    size--;
    clearBuff(this.stack[size].ip);
    this.stack[size].version = 0;
    this.stack[size].req_seq = 0;    
  }
 
  public byte replace(StrRef ip, int version, int req_seq )
  {
    int i;
    for( i = 0; i < size; i++)
    {
      if (Str_n.equals(Buf_n.toStr(this.stack[i].ip, Sys.context), ip, Sys.context) !=0)
      {
        //replace
        this.stack[i].version = version;
        this.stack[i].req_seq = (byte)req_seq;
        
        return 1;
      }
    }
    return 0;
  }
  
  public Buf getIp()
  {
    return this.stack[0].ip;
  }
  
  public int getVersion()
  {
    return this.stack[0].version;
  }
  
  public int getReqSeq()
  {
    // req_seq is stored as a signed byte, and the mask restores 0..255; a stored -1 returns 255.
    return ((int)this.stack[0].req_seq) & 0xFF;
  }

  public byte isEmpty()
  {
    if (size == 0)
    {
      return 1;
    }
    return 0;
  }

  public void clearBuff(Buf buff)
  {
    int i;
    int len = buff.size & 0x0000FFFF;
    for(i = 0; i < len; i++)
    {
      buff.bytes[i] = 0;
    }
  }  

  /**
   * All 20 slots are created up front so that push and the shifts never meet a null entry.
   */
  public queueStack()
  {
    this.stack = new BufStack[20];
    int i = 20;
    do
    {
      i--;
      this.stack[i] = new BufStack();

    } while (i != 0); 
  }

}
