/*
 * Keeps a fixed array of 21 BufStack entries as a first-in-first-out email queue. push and
 * pushAttach append at index size, the get accessors read entry 0, and pop shifts every entry down
 * one place to drop the head. Entries copy text out of the caller's buffers, so callers may reuse
 * those buffers after pushing.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Sys;

public class EmailStack
{
  public void _iInit()
  {
    // Initializes all 21 entries, one more than the stacksize of 20.
    for(int i=0; i<20+1; i++)
    {
      stack[i]._iInit();
    }
    size = 0;
    stacksize = 20;
    size = 0;
  }

  /**
   * Copies body and subject into the entry at index size, then grows size; attachUrl keeps
   * whatever that entry last held.
   */
  public void push(Buf buf, Buf subject, int recipientGroup)
  {
    stack[size].buf.copyFromStr(Buf_n.toStr(buf, Sys.context));
    stack[size].subject.copyFromStr(Buf_n.toStr(subject, Sys.context));
    stack[size].recipientGroup = recipientGroup;
    size++;
  }

  public void pushAttach(Buf buf, Buf subject, StrRef attachUrl, int recipientGroup)
  {
    stack[size].buf.copyFromStr(Buf_n.toStr(buf, Sys.context));
    stack[size].subject.copyFromStr(Buf_n.toStr(subject, Sys.context));
    stack[size].attachUrl.copyFromStr(attachUrl);
    stack[size].recipientGroup = recipientGroup;
    size++;
  }

  /**
   * Shifts the entries after index down one place, then blanks the last entry and sets its group
   * to -1. For example, with size 3, remove(0) moves entries 1 and 2 to 0 and 1, and size becomes
   * 2.
   */
  public void remove(int index)
  {
    for(int i=index; i<size-1; i++)
    {
      stack[i].buf.clear();
      stack[i].buf.copyFromStr(Buf_n.toStr(stack[i+1].buf, Sys.context));
      stack[i].subject.clear();
      stack[i].subject.copyFromStr(Buf_n.toStr(stack[i+1].subject, Sys.context));
      stack[i].attachUrl.clear();
      stack[i].attachUrl.copyFromStr(Buf_n.toStr(stack[i+1].attachUrl, Sys.context));
      stack[i].recipientGroup = stack[i+1].recipientGroup;
    }

    stack[size-1].buf.clear();
    stack[size-1].subject.clear();
    stack[size-1].buf.copyFromStr(KitConst.str7);
    stack[size-1].subject.copyFromStr(KitConst.str7);
    stack[size-1].attachUrl.clear();

    stack[size-1].recipientGroup = -1;    
    size--;
    if(size<0)
    {
      size = 0;
    }
  }

  public void removeAll()
  {
    // Resets only the first size entries; later entries keep their contents.
    for(int i=0; i<size; i++)
    {
      stack[i].buf.clear();
      stack[i].buf.copyFromStr(KitConst.str7);
      stack[i].subject.clear();
      stack[i].subject.copyFromStr(KitConst.str7);
      stack[i].attachUrl.clear();
      stack[i].attachUrl.copyFromStr(KitConst.str7);
      stack[i].recipientGroup = -1;    
    }
    size = 0;
  }

  /**
   * Removes entry 0, the oldest push, by shifting every later entry down one, so the get accessors
   * then read the next queued email.
   */
  public void pop()
  {
    for(int i=0; i<size-1; i++)
    {
      stack[i].buf.clear();
      stack[i].buf.copyFromStr(Buf_n.toStr(stack[i+1].buf, Sys.context));
      stack[i].subject.clear();
      stack[i].subject.copyFromStr(Buf_n.toStr(stack[i+1].subject, Sys.context));
      stack[i].attachUrl.clear();
      stack[i].attachUrl.copyFromStr(Buf_n.toStr(stack[i+1].attachUrl, Sys.context));
      stack[i].recipientGroup = stack[i+1].recipientGroup;
    }

    stack[size-1].buf.clear();
    stack[size-1].subject.clear();
    stack[size-1].buf.copyFromStr(KitConst.str7);
    stack[size-1].subject.copyFromStr(KitConst.str7);
    stack[size-1].attachUrl.clear();
    stack[size-1].attachUrl.copyFromStr(KitConst.str7); 
    stack[size-1].recipientGroup = -1;    
    size--;
    if(size<0)
    {
      size = 0;
    }
  }
  
  public Buf get()
  {
    // Entry 0 is the head of the queue, the oldest entry still held.
    return stack[0].buf;
  }

  public Buf getStack(int order)
  {
    return stack[order].buf;
  }

  public Buf getSubject()
  {
    return stack[0].subject;
  }

  public Buf getSubjectAt(int order)
  {
    return stack[order].subject;  
  }

  public int getRecipientGroup()
  {
    return stack[0].recipientGroup;   
  }
  
  public Buf getAttachUrl()
  {
    return stack[0].attachUrl;
  }

  public byte isEmpty()
  {
    if(size==0)
    {
      return 1;
    }
    else
    {
      return 0;
    }
  }
  
  public void clearBuff(Buf buf)
  {
    // Zeroes a fixed 512 bytes, the body size BufStack gives each entry's buf.
    for(int i=0; i<512; i++)
    {
      buf.bytes[i] = 0;
    }
  }
  /**
   * The constructor allocates all 21 entries so _iInit can size their buffers.
   */
  public BufStack[] stack = new BufStack[20 + 1];
  public int size;
  public int stacksize;
  public EmailStack()
  {
    for(int i=0; i<20+1; ++i)
    {
      stack[i] = new BufStack();
    }

  }
}
