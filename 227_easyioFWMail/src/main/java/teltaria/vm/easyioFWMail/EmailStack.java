/*
 * Holds 21 pre-allocated mail entries, each a body, subject and attachment URL, with the live ones
 * kept in order in the first size slots. push and pushAttach copy text into the slot at size, get,
 * getSubject and getAttachUrl read slot 0, and pop drops slot 0 by copying each later entry down
 * one slot, so entries leave in the order they were added. Entries move by copying their text, so
 * the slot objects themselves stay in place.
 */
package teltaria.vm.easyioFWMail;

import teltaria.vm.easyioFGMail.BufStack;
import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Sys;

public class EmailStack
{
  public BufStack[] stack;
  public int size;
  public int stacksize;
  
  /**
   * Needs the 21 slots made by the constructor; initializes each one and empties the stack.
   */
  public void _iInit()
  {
    for (int i = 0; i < 21; i++) {
      stack[i]._iInit();
    }
    size = 0;
    stacksize = 20;
    size = 0;
  }
  
  /**
   * The slot index is not checked, so size must be below 21 before the call.
   */
  public void push(Buf body, Buf subject)
  {
    stack[size].buf.copyFromStr(Buf_n.toStr(body, Sys.context));
    stack[size].subject.copyFromStr(Buf_n.toStr(subject, Sys.context));
    size++;
  }
  
  public void pushAttach(Buf body, Buf subject, StrRef attachUrl)
  {
    stack[size].buf.copyFromStr(Buf_n.toStr(body, Sys.context));
    stack[size].subject.copyFromStr(Buf_n.toStr(subject, Sys.context));
    stack[size].attachUrl.copyFromStr(attachUrl);
    size++;
  }
  
  /**
   * Shifts later entries down one: with size 3, remove(1) copies slot 2 into slot 1, clears slot 2
   * and leaves size 2. size must be at least 1.
   */
  public void remove(int index)
  {
    for (int j = index; j < size - 1; j++)
    {
      stack[j].buf.clear();
      stack[j].buf.copyFromStr(Buf_n.toStr(stack[(j + 1)].buf, Sys.context));
      stack[j].subject.clear();
      stack[j].subject.copyFromStr(Buf_n.toStr(stack[(j + 1)].subject, Sys.context));
      stack[j].attachUrl.clear();
      stack[j].attachUrl.copyFromStr(Buf_n.toStr(stack[(j + 1)].attachUrl, Sys.context));
    }
    stack[(size - 1)].buf.clear();
    stack[(size - 1)].subject.clear();
    stack[(size - 1)].buf.copyFromStr(KitConst.str7);
    stack[(size - 1)].subject.copyFromStr(KitConst.str7);
    stack[(size - 1)].attachUrl.clear();
    size -= 1;
    if (size < 0) {
      size = 0;
    }
  }
  
  /**
   * Only the first size slots are reset; slots from size onward are not touched.
   */
  public void removeAll()
  {
    for (int i = 0; i < size; i++)
    {
      stack[i].buf.clear();
      stack[i].buf.copyFromStr(KitConst.str7);
      stack[i].subject.clear();
      stack[i].subject.copyFromStr(KitConst.str7);
      stack[i].attachUrl.clear();
      stack[i].attachUrl.copyFromStr(KitConst.str7);
    }
    size = 0;
  }
  
  /**
   * Works like remove(0), and also fills the freed slot's attachUrl with str7.
   */
  public void pop()
  {
    for (int j = 0; j < size - 1; j++)
    {
      stack[j].buf.clear();
      stack[j].buf.copyFromStr(Buf_n.toStr(stack[(j + 1)].buf, Sys.context));
      stack[j].subject.clear();
      stack[j].subject.copyFromStr(Buf_n.toStr(stack[(j + 1)].subject, Sys.context));
      stack[j].attachUrl.clear();
      stack[j].attachUrl.copyFromStr(Buf_n.toStr(stack[(j + 1)].attachUrl, Sys.context));
    }
    stack[(size - 1)].buf.clear();
    stack[(size - 1)].subject.clear();
    stack[(size - 1)].buf.copyFromStr(KitConst.str7);
    stack[(size - 1)].subject.copyFromStr(KitConst.str7);
    stack[(size - 1)].attachUrl.clear();
    stack[(size - 1)].attachUrl.copyFromStr(KitConst.str7);
    size -= 1;
    if (size < 0) {
      size = 0;
    }
  }
  
  public Buf get()
  {
    return stack[0].buf;
  }
  
  /**
   * index is not checked against size.
   */
  public Buf getStack(int index)
  {
    return stack[index].buf;
  }
  
  public Buf getSubject()
  {
    return stack[0].subject;
  }
  
  public Buf getSubjectAt(int index)
  {
    return stack[index].subject;
  }
  
  public Buf getAttachUrl()
  {
    return stack[0].attachUrl;
  }
  
  /**
   * 1 when no entries are held, else 0.
   */
  public byte isEmpty()
  {
    if (size == 0) {
      return 1;
    }
    return 0;
  }
  
  /**
   * Writes 512 zero bytes, so buf must have at least 512 bytes.
   */
  public void clearBuff(Buf buf)
  {
    int i = 0;
    while (i < 512)
    {
      buf.bytes[i] = ((byte)0);
      i++;
    }
  }
  
  /**
   * Creates all 21 slots, counting down from index 20; _iInit must still run before the stack is
   * used.
   */
  public EmailStack()
  {
    BufStack[] stacks = new BufStack[21];
    int i = stacks.length;
    do
    {
      i--;
      stacks[i] = new BufStack();
    } while (i != 0);
    stack = stacks;
  }
}
