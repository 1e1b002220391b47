package teltaria.vm.easyioFWSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

//
// Simple Queue Structure for Arrays ONLY!
//
public class sqlQueue
{
	public static int maxSize; 
	public item[] items;	// List of items in the queue
	public int iIndex;		// Item Index
	public int rIndex;		// Read Index
	public int qSize;		// Queue Size


/**
 * Ring of 20 slots. When full it returns 0 and changes nothing.
 */
public byte enqueue(int cmd, StrRef query) 
{//start of method

	if (this.isFull() != 0)
	{//start of if
		return  0;
	}//end of if

	items[iIndex].cmd = cmd;
	// Copies length plus one so the terminator is included.
	Str_n.copyFromStr(this.items[this.iIndex].query, query, Str_n.length(query, Sys.context) + 1, Sys.context);
		
	// Update the item to start
	if ((this.iIndex == (20 - 1)))
	{//start of if 
		this.iIndex = 0;
	}//end of if
	else 
	{
		this.iIndex++;
	}

	this.qSize++;

	return 1;

}//end of method


//
//	Check read queue item
//
public item readQueue()
{//start of method

	// Returns the slot at rIndex even when the queue is empty; check isEmpty() first.
	return this.items[this.rIndex];

}//end of method


/**
 * Precondition: the queue is not empty, otherwise qSize goes below 0 and isEmpty() stays false.
 */
public void dequeue()
{//start of method

	this.items[this.rIndex].cmd = -1;

	// Update the reader index to start
	if ((this.rIndex == (20 -1)))
	{//start of if
		this.rIndex = 0;
	}//end of if
	else
	{
		this.rIndex++;
	}

	this.qSize--;

}//end of method

//
//	Clear Queue
//
public void clearQueue()
{//start of method

	while (this.isEmpty() == 0)
	{//start of while
		dequeue();
	}//end of while

}//end of method

public byte isEmpty() 
{//start of method
	return (this.qSize ==  0 ? (byte) 1 : (byte) 0);
}//end of method

public byte isFull() 
{//start of method
	return (this.qSize == 20 ? (byte) 1 : (byte) 0);
}//end of method

public int getQsize() 
{//start of method
	return this.qSize;
}//end of method

public int getMaxSize() 
{//start of method
	return 20;
}//end of method

/**
 * Runs after the constructor has created all 20 items. It frees every slot and empties the queue.
 */
public void _iInit()
{
	for (int i = 0; (20 > i); ++i)
	{
		this.items[i]._iInit();
	}
	this.iIndex = 0;
	this.rIndex = 0;
	this.qSize = 0;
}

public sqlQueue() 
{
	// The size is fixed at 20; the wrap checks, isFull() and getMaxSize() use the same literal.
	this.items = items = new item[20];
	for (int i=0; i < 20; i++)
	{
		items[i] = new item();
	}
}
}
