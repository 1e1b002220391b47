/*
 * Keeps a twenty-entry first-in, first-out list of write results, with the same push, pop and
 * remove pattern as queueStack. _iInit sets up every buffer, sets stacksize to 20 and calls init
 * to empty the list. The getters read the head entry and turn its buffers into StrRef values
 * through Buf_n.toStr with Sys.context. isError looks at the held entries, while reset clears all
 * twenty entries but leaves size as it is.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Sys;

public class writeStack
{
  public int stacksize;

  public writeInfo[] stack;

  public int size;

  public writeStack()
  {
    {
        writeInfo[] tmpararr = new writeInfo[20];
        
        for (int i = 0; i<tmpararr.length; i++){
              tmpararr[i] = new writeInfo();
        }    
        stack = tmpararr;
    }
  }

  public void _iInit()
  {
    for (int i = 0; i < 20; i++)
    {
        stack[i]._iInit();
    }

    stacksize = 20;
    this.init();
  }

  /**
   * When twenty results are held, the oldest is dropped first, so the new result goes into
   * stack[19] and size returns to 20.
   */
  public void push(int errorCode, StrRef path, StrRef type, StrRef value, StrRef description)
  {
    if (size >= stacksize)
    {
        pop();
    }
    stack[size].errorCode = errorCode;
    stack[size].path.copyFromStr(path);
    stack[size].type.copyFromStr(type);
    stack[size].value.copyFromStr(value);
    stack[size].description.copyFromStr(description);
    size += 1;
  }

  /**
   * Each field moves down one place by turning the next entry's buffer into a string and copying
   * that string in, then the entry at last is zeroed.
   */
  public void remove(int i)
  {
    // when the stack is full, the last entry is the one to clear
    int last = size < stack.length ? size : stack.length - 1;
    for (int i2 = i; i2 < last; i2 += 1)
    {
        stack[i2].errorCode = stack[i2+1].errorCode;
        stack[i2].path.copyFromStr(Buf_n.toStr(stack[i2+1].path, Sys.context));
        stack[i2].type.copyFromStr(Buf_n.toStr(stack[i2+1].type, Sys.context));
        stack[i2].value.copyFromStr(Buf_n.toStr(stack[i2+1].value,Sys.context));
        stack[i2].description.copyFromStr(Buf_n.toStr(stack[i2+1].description,Sys.context));
    }
    stack[last].errorCode = 0;
    clearBuff(stack[last].path);
    clearBuff(stack[last].type);
    clearBuff(stack[last].value);
    clearBuff(stack[last].description);
    size -= 1;
  }

  public void pop()
  {
    remove(0);
  }

  public byte isEmpty()
  {
    return size==0?(byte)1:0;
  }

  public int getErrorCode()
  {
    return stack[0].errorCode;
  }

  public StrRef getPath()
  {
    return Buf_n.toStr(stack[0].path, Sys.context);
  }

  public StrRef getType()
  {
    return Buf_n.toStr(stack[0].type, Sys.context);
  }

  public StrRef getValue()
  {
    return Buf_n.toStr(stack[0].value, Sys.context);
  }

  public StrRef getDescription()
  {
    return Buf_n.toStr(stack[0].description, Sys.context);
  }

  /**
   * Returns 1 if any of the first size entries has a nonzero error code, and 0 otherwise,
   * including when the list is empty.
   */
  public byte isError()
  {
    for (int i = 0; i < size; i += 1){
      if (stack[i].errorCode != 0){
        return 1;}
    }

    return 0;
  }

  /**
   * Zeroes the codes and buffer bytes of all stacksize entries but leaves size as it is; call init
   * as well to empty the list.
   */
  public void reset()
  {
    for (int i = 0; i < stacksize; i += 1)
    {
        stack[i].errorCode = 0;
        clearBuff(stack[i].path);
        clearBuff(stack[i].type);
        clearBuff(stack[i].value);
        clearBuff(stack[i].description);
    }
  }

  public void clearBuff(Buf buf)
  {
    for (int i = 0; i < (buf.size&65535); i += 1){
        buf.bytes[i] = 0;}
  }

  public void init()
  {
    size = 0;
  }
}
