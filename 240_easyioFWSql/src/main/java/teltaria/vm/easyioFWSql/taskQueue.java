/*
 * Holds up to ten sqlBase jobs in fixed slots and gives each job its slot number as qID.
 */
package teltaria.vm.easyioFWSql;

public class taskQueue
{
  public sqlBase[] sqlbase = new sqlBase[10];
  public static int maxSize;
  public int qSize, iIndex, maxID;

  public byte enqueue(sqlBase base)
  {
    if(isFull() != 0)
    {
      return 0;
    }
    
    // iIndex is a hint for the lowest slot that may be free; dequeue moves it down so freed slots
    // are reused first.
    while(sqlbase[iIndex]!=null)
    {
      iIndex++;
    }
    
    sqlbase[iIndex] = base;
    base.qID = iIndex;
    
    // maxID is raised to one past the slot just filled, and sqlite3Service uses it as its scan
    // bound.
    iIndex++;
    if(maxID<iIndex)
      maxID = iIndex;
    qSize++;
    return 1;
  }
  
  public sqlBase readQueue(int index)
  {
    return sqlbase[index];
  }
  
  public void dequeue(int index)
  {
    if(index<0 || index>(10-1))
      return;
    
    if(sqlbase[index] == null)
      return;
    sqlbase[index] = null;
    
    if(index<iIndex)
      iIndex = index;
    
    if(maxID == index)
      maxID--;
    qSize--;
  }
  
  public byte isEmpty()
  {
    return (byte)((qSize == 0) ? 1 : 0);
  }
  
  public byte isFull()
  {
    return (byte)((qSize == 10) ? 1 : 0);
  }
  
  public int getQsize()
  {
    return qSize;
  }
  
  public int getMaxSize()
  {
    return 10;
  }
  
  public void _iInit()
  {
    iIndex = 0;
    maxID = 0;
    qSize = 0;
  }
}
