/*
 * Holds up to 21 queued emails as body and subject pairs in a fixed array, oldest first. push
 * copies into slot size. pop drops slot 0 and remove drops any index, both by copying every later
 * entry down one place and clearing the last. get and getSubject read the head entry.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Sys;

public class EmailStack
{

  /**
   * There is no capacity check: size must be below 21, or stack[size] is out of range.
   */
  public void push(Buf buf, Buf subject)
  {
    this.stack[this.size].buf.copyFromStr( Buf_n.toStr(buf, Sys.context));

    this.stack[this.size].subject.copyFromStr( Buf_n.toStr(subject, Sys.context));
    this.size++;
  }

  /**
   * Example: with size 3, remove(0) copies entry 1 into 0 and entry 2 into 1, clears entry 2 and
   * leaves size 2. size must be at least 1, since stack[size - 1] is indexed before the clamp.
   */
  public void remove(int index)
  {
    int i = index;
    if (i < this.size - 1)
    {

    do
    {
      this.stack[i].buf.clear();
      this.stack[i].buf.copyFromStr( Buf_n.toStr(this.stack[i + 1].buf, Sys.context));
      this.stack[i].subject.clear();
      this.stack[i].subject.copyFromStr( Buf_n.toStr(this.stack[i + 1].subject, Sys.context));
    }
    while (++i < this.size - 1);
    }
    this.stack[this.size - 1].buf.clear();
    this.stack[this.size - 1].subject.clear();
    this.stack[this.size - 1].buf.copyFromStr(KitConst.str5);
    this.stack[this.size - 1].subject.copyFromStr(KitConst.str5);
    this.size--;
    if (this.size < 0)
      this.size = 0;
  }

  public void removeAll()
  {
    int i = 0;
    if (i < this.size)
    {
    do
    {
      this.stack[i].buf.clear();
      this.stack[i].buf.copyFromStr(KitConst.str5);
      this.stack[i].subject.clear();
      this.stack[i].subject.copyFromStr(KitConst.str5);

    }
    while (++i < this.size);
    }
    this.size = 0;
  }

  /**
   * Removes the head entry, so entries leave in the order they were pushed.
   */
  public void pop()
  {
    int i = 0;
    if (i < this.size - 1)
    {
    do
    {
      this.stack[i].buf.clear();
      this.stack[i].buf.copyFromStr( Buf_n.toStr(this.stack[i + 1].buf, Sys.context));
      this.stack[i].subject.clear();
      this.stack[i].subject.copyFromStr( Buf_n.toStr(this.stack[i + 1].subject, Sys.context));
    }
    while (++i < this.size - 1);
    }
    this.stack[this.size - 1].buf.clear();

    this.stack[this.size - 1].subject.clear();

    this.stack[this.size - 1].buf.copyFromStr(KitConst.str5);
    this.stack[this.size - 1].subject.copyFromStr(KitConst.str5);

    this.size--;
    if (this.size < 0)
      this.size = 0;
  }

  public Buf get()
  {
    return this.stack[0].buf;
  }

  public Buf getStack(int index)
  {
    return this.stack[index].buf;
  }

  public Buf getSubject()
  {
    return this.stack[0].subject;
  }

  public Buf getSubjectAt(int index)
  {
    return this.stack[index].subject;
  }

  public byte isEmpty()
  {
    return (this.size == 0) ? (byte) 1 : (byte) 0;
  }

  public void clearBuff(Buf buf)
  {
    int i = 0;
    if (i < 512)
    {
    do { buf.bytes[i] = 0; }
    while (++i < 512);
    }
  }

  public int size;
  public int stacksize;
  public BufStack[] stack = new BufStack[21];
  /**
   * Allocates all 21 entries up front; their buffers get capacity only in _iInit, which must run
   * before push.
   */
  public EmailStack()
  {
    int i = 21;
    do
    {
      --i;
      BufStack b = new BufStack();this.stack[i] = b;
    }
    while (0 != i);
  }

  public void _iInit()
  {
    BufStack[] a = this.stack;
    int i = -1;
    int sz = a.length;
    if (++i < sz)
    {
    do { a[i]._iInit(); }
    while (++i < sz);
    }

    this.size = 0;
    this.stacksize = 20;
    this.size = 0;
  }


}
