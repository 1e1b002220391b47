package teltaria.vm.easyioFWAdvance;

import teltaria.vm.VmUtil;

/* This is NOT a component class */
public class msc_helper_func 
{
	/**
	 * Both are 0 until _iInit runs, so every TRUE/FALSE test in this class assumes _iInit was
	 * called first; only the exact byte 1 counts as TRUE.
	 */
	public byte TRUE;
	public byte FALSE;
	
	/**
	 * Per-combination scratch lists, sized for the 8-row limit that add_to_combinationtable
	 * enforces.
	 */
	public int[] pNbrOfChangesList = new int[8];
	public float[] pOffPulseableMinCapacityList = new float[8];
	
	/**
	 * Row-major matrix of one row per combination and pNbrOfStages columns; 8 rows fit only while
	 * pNbrOfStages is at most 12.
	 */
	public float[] pLowestOnRuntimesList = new float[96];
	public float[] pLowestOffRuntimesList = new float[8];
	/**
	 * Indexed by stage, so step 3 of find_best_combination needs pNbrOfStages of at most 8.
	 */
	public float[] pLowestOffRuntimesCompareList = new float[8];
	
	public int[] pNbrOfTotalOnDevicesList = new int[8];
	public int[] pLowestOnDeviceNbrList = new int[96];
	public float[] pLowestOnRuntimesCompareList = new float[8];
	
	public void _iInit()
	{
		TRUE = 1;
		FALSE = 0;
	}
	
	/**
	 * Returns a percentage in 0..100. Example: 4 stages, pOutStage 2, step 1 and deadband 0.5 give
	 * rate 2 and range 1.5; input 2.5 gives 2*(2.5-2-0.25)/1.5 = 0.333, so 33.3.
	 */
	public float CalculateVernier(float pOutStage, float pNoOfStages, float pInputValue, float pVernierStep, float pVernierDeadband, float pVernierValOld)
	{
		float ret = 0;
		float fTmp = 0;
		float fVernierRange;
		
		// A zero or negative step gives rate 0, and the later clamp to fTunedRate then forces the
		// result to 0.
		float fTunedRate = (pVernierStep > 0) ? (float)((pNoOfStages  - pOutStage) / pVernierStep ) : (float)0.0;
	
		// No room above the deadband yields 0 rather than dividing by zero or a negative range.
		fVernierRange = ((pNoOfStages  - pOutStage) - pVernierDeadband);
		
		/*Input value controls the vernier*/
		ret = (fVernierRange > 0) ? (float)( (float)(fTunedRate * (pInputValue - pOutStage - (pVernierDeadband/2))) / (float)(fVernierRange) ) : (float)0.0;
			
		// An input of exactly zero always gives 0, whatever the stage values.
		ret = (VmUtil.floatEQ(pInputValue, 0) ? 0 : ret);

		// Clamp order: cap at the tuned rate, floor at 0, cap at 1, then scale to percent.
		ret = (ret > fTunedRate) ? fTunedRate : ret;
		ret = (ret < 0.0) ? 0 : ret;
		ret = (ret > 1) ? 1 : ret;
        ret *= 100;
		return ret;
	
	}
	
	/**
	 * Appends pTestCombination as row table_size of the row-major table, skipping exact
	 * duplicates. Returns TRUE whenever the table had room, even for a duplicate; FALSE only when
	 * 8 rows are already stored.
	 */
	public byte add_to_combinationtable( msc_saved mscSave, byte [] pTestCombination, int pNbrOfStages )
	{
		byte b_ret = FALSE;
		int i=0, j=0;
		
		if( mscSave.table_size < 8 )
		{
			byte bFound = FALSE;
			
			/* Check that combination doesn't already exists in combination table */
			if(mscSave.table_size > 0)
			{
				// bFound restarts as TRUE for each row and is ANDed over all stages, so the scan
				// stops at the first full match.
				for(i=0; i<mscSave.table_size && bFound != TRUE; i++)
				{
					bFound = TRUE;
					for(j=0; j<pNbrOfStages; j++)
					{
						bFound = (bFound != 0 && mscSave.pCombinationTable[((i)*pNbrOfStages)+(j)] == pTestCombination[j]) ? (byte)1 : (byte)0;
					}
				}	
			}
			if(bFound == FALSE)
			{
				/* Add new combination to table */
				for(j=0; j<pNbrOfStages; j++)
				{
					mscSave.pCombinationTable[((mscSave.table_size)*pNbrOfStages)+(j)] = pTestCombination[j];
				}
				mscSave.table_size++;
			}	
			b_ret = TRUE;
		}
		return b_ret;	
	
	}
	
	public int get_enabled_count(byte []pInputList, int pNbrOfStages )
	{
		int i, ret = 0;
		for( i=0; i<pNbrOfStages; i++ )
		{
			// Compares with exactly 1, so other non-zero bytes are not counted.
			if( (pInputList[i] == TRUE) )
			{
				ret++;
			}	
		}
		return ret;
	}
	
	public float sum_of_float_array(float[] pInputList, int pNbrOfVals)
	{
		int i;
		float ret = 0.0f;
		for(i=0; i<pNbrOfVals; i++)
		{
			ret += pInputList[i];
		}
		return ret;	
	}
	
	/**
	 * Narrows the table with successive tie-break rules. Each rule drops the rows that miss its
	 * best value, and the survivor is copied to pDeviceOutList as soon as one row remains. With 0
	 * or 1 rows, row 0 is copied unchecked. Returns FALSE, leaving pDeviceOutList untouched, only
	 * if several rows survive every rule.
	 */
	public byte find_best_combination( msc_saved mscSave, byte []pEligibleStageList, float []pMainOutList, float []pOffPulseableCapacity, byte pbUseDeviceOut, int []pLevelList, int pNbrOfStages )
	{
		int i,j;
		int ii,jj,kk,ll;
		int iMinOffChanges = 0;
		int iMinTotalOnDevices = 0;
		float fMinOnRuntime = 0;
		int iNbrOfOnDevices;
		int iNbrOfOffDevices;
		int iMinOnDeviceNbr;
		byte b_ret = FALSE, bOffPulseableCapacity = FALSE;
		
		if(mscSave.table_size <= 1)
		{
			/* No use doing calculations, just pick the only combination availible */
			for(i=0; i<pNbrOfStages; i++)
			{
				mscSave.pDeviceOutList[i] = mscSave.pCombinationTable[i];
			}
			b_ret = TRUE;
			return b_ret;
		}
		/***********************************************************************/ 
		/* (1) Pick the combination that has the off-pulseable device with the smallest capacity that is going to be turned off. */
		/***********************************************************************/
	
		/* For each combination, find device that is turned off with the smallest capacity. */
		for(i=0; i<mscSave.table_size; i++)
		{
			// Sentinel meaning no qualifying off device; such a row loses whenever any row has a
			// real candidate.
			pOffPulseableMinCapacityList[i] = 1E37f;
			
			/* Find pulseable off device in the combination but not the off-device. */
			for(j=0; j<pNbrOfStages; j++)
			{
				if((mscSave.pCombinationTable[j+i*pNbrOfStages] == FALSE) &&
					(pEligibleStageList[j] == TRUE))
				{
					// A non-zero pLevelList entry is the 1-based number of the stage that must be
					// on in the same combination.
					if( (pLevelList[j] == 0)||
						((pLevelList[j] != 0)&&(mscSave.pCombinationTable[i*pNbrOfStages+pLevelList[j]-1] == TRUE))) 
					{
						// Find off-pulseable capacity of combination.
						if( pOffPulseableCapacity[j] < pOffPulseableMinCapacityList[i] )		// Deviceoff capacity 
						{
							pOffPulseableMinCapacityList[i] = pOffPulseableCapacity[j];		// hold min 
							bOffPulseableCapacity = TRUE;
						}	
					}	
				}
			}
		}
		
		/* Remove any combination that doesn't have the same off-pulseable capacity as the minimum capacity. */
	    if (bOffPulseableCapacity != 0)
		{
			// Reached only if some row found a candidate; otherwise every row holds the sentinel
			// and nothing is removed. fMinOnRuntime holds a capacity here.
			fMinOnRuntime = min_of_float_array(pOffPulseableMinCapacityList,mscSave.table_size);
			for(i=0; (i<mscSave.table_size); i++)
			{
				if(VmUtil.floatNE(pOffPulseableMinCapacityList[i], fMinOnRuntime))		// != fMinOnRuntime Float value
				{
					// Side lists must be shifted in step with delete_from_combinationtable, which
					// moves only pCombinationTable; i-- then re-examines the row that moved into
					// slot i.
					for(j=i; j<mscSave.table_size-1; j++)
					{
						pOffPulseableMinCapacityList[j] = pOffPulseableMinCapacityList[j+1];
					}
					/* Remove this combination from table */
					delete_from_combinationtable(mscSave,i,pNbrOfStages);
					
					i--;
				}
				if( mscSave.table_size == 1)
				{
					/* Only one combination left, return this one. */
					for(j=0; j<pNbrOfStages; j++)
					{
						mscSave.pDeviceOutList[j] = mscSave.pCombinationTable[j];
					}
					b_ret = TRUE;
					return b_ret;
				}	
			}		/*end for(i=0; (i<mscSave.table_size); i++)*/
		}		/*if (bOffPulseableCapacity)*/	
		
		/***********************************************************************/ 
		/* (2) Pick the combination where the fewest changes are made relative to previous activated combination.NOT if CascadeOff and Extremum First*/
		/***********************************************************************/
		if( pbUseDeviceOut == FALSE )
		{
			// If pbUseDeviceOut is neither 0 nor 1, neither this step nor step 4 runs.
			for( ii=0; ii<mscSave.table_size; ii++ ) 
			{	
				pNbrOfChangesList[ii] = 0;
				
				for( jj=0; jj<pNbrOfStages; jj++ )
				{		
					if( mscSave.pCombinationTable[ii*pNbrOfStages +jj] != mscSave.pPrevPMACDeviceOutList[jj] )
					{
						pNbrOfChangesList[ii]++;
					}
				}			
			}
			
			iMinOffChanges = min_of_int_array(pNbrOfChangesList, mscSave.table_size);
			
			for( ii=0; ii<mscSave.table_size; ii++ ) 
			{	
				if(pNbrOfChangesList[ii] != iMinOffChanges )
				{
					for( jj=ii; jj< mscSave.table_size-1; jj++ )
					{
						pNbrOfChangesList[jj] = pNbrOfChangesList[jj+1];
					}
					/* Remove this combination from table */
					delete_from_combinationtable(mscSave,ii,pNbrOfStages);
					ii--;
				}	
				if(mscSave.table_size == 1)
				{
					for( jj=0; jj<pNbrOfStages; jj++ ) mscSave.pDeviceOutList[jj] = mscSave.pCombinationTable[jj];
					b_ret = TRUE;
					return b_ret;
				}	
			}
		}
		/***********************************************************************/ 
		/* (3) The combination where the running time for stages which when activated has the longest running time.-- Pick the longest min running time of the stages to be turned off*/
		/***********************************************************************/
		for(ii=0; ii<mscSave.table_size; ii++)
		{
			iNbrOfOnDevices = 0;
			iNbrOfOffDevices = 0;
			for(jj=0; jj<pNbrOfStages; jj++)
			{
				// Unused slots stay at the largest runtime, so padding never undercuts a real
				// value in the minimum or the sort.
				pLowestOffRuntimesCompareList[jj] = max_of_float_array(pMainOutList, pNbrOfStages); // Set all to Max in list
				pLowestOnRuntimesCompareList[jj]  = max_of_float_array(pMainOutList, pNbrOfStages);
			}
			for(jj=0; jj<pNbrOfStages; jj++)
			{
				if( (mscSave.pCombinationTable[ii*pNbrOfStages+jj] == FALSE) )
				{
					pLowestOffRuntimesCompareList[iNbrOfOffDevices] = pMainOutList[jj];
					iNbrOfOffDevices++;
				}
				else
				{
					pLowestOnRuntimesCompareList[iNbrOfOnDevices] = pMainOutList[jj];
					iNbrOfOnDevices++;
				}		
			}
	
			pLowestOffRuntimesList[ii] = min_of_float_array(pLowestOffRuntimesCompareList, pNbrOfStages);
			// Sorts ascending; the end index is exclusive.
			sort_float_array(pLowestOnRuntimesCompareList, 0, pNbrOfStages);
			for(jj=0; jj<pNbrOfStages; jj++)
			{
				pLowestOnRuntimesList[ii*pNbrOfStages+jj] = pLowestOnRuntimesCompareList[jj];
	
			}
		}			
		// Compares the sorted on-runtimes column by column and keeps the rows at each column
		// minimum, so the lexicographically smallest runtimes survive; e.g. [5,7] beats [5,9] in
		// column 1.
		for(jj=0; jj<pNbrOfStages; jj++)
		{
			fMinOnRuntime = min_of_float_matrix_column( pLowestOnRuntimesList, mscSave.table_size, pNbrOfStages, jj );
			for(ii=0; ii<mscSave.table_size; ii++)
			{
				if( VmUtil.floatNE(pLowestOnRuntimesList[ii*pNbrOfStages+jj], fMinOnRuntime))  // != fMinOnRuntime 
				{
					
					for(kk=ii; kk<mscSave.table_size-1; kk++)
					{
						for(ll=0; ll<pNbrOfStages; ll++)
						{
							pLowestOnRuntimesList[kk*pNbrOfStages+ll] = pLowestOnRuntimesList[(kk+1)*pNbrOfStages+ll];
						}
						pLowestOffRuntimesList[kk] = pLowestOffRuntimesList[kk+1];
					}
	
					/* Remove this combination from table */
					delete_from_combinationtable(mscSave,ii,pNbrOfStages);
					ii--;
				}
			}
			
			if(mscSave.table_size == 1)
			{
				for(ll=0; ll<pNbrOfStages; ll++) mscSave.pDeviceOutList[ll] = mscSave.pCombinationTable[ll];
				b_ret = TRUE;
				return b_ret;
			}	
		}
		/***********************************************************************/ 
		/* (4) Pick the combination where the fewest changes are made relative previous activated combination. ONLY if CascadeOff and Extremum is selected*/
		/***********************************************************************/
	
		if( pbUseDeviceOut == TRUE )
		{
			for(ii=0; ii<mscSave.table_size; ii++) 
			{		
				pNbrOfChangesList[ii] = 0;
				for(jj=0; jj<pNbrOfStages; jj++)		
				{		
					if(mscSave.pCombinationTable[ii*pNbrOfStages+jj] != mscSave.pPrevDeviceOutList[jj])
					{
						pNbrOfChangesList[ii]++;
					}		
				}
			}
	
			iMinOffChanges = min_of_int_array(pNbrOfChangesList, mscSave.table_size);
		
			for(ii=0; ii<mscSave.table_size; ii++) 
			{		
				if( pNbrOfChangesList[ii] != iMinOffChanges )
				{
					for(jj=ii; jj<mscSave.table_size-1; jj++)
					{
						pNbrOfChangesList[jj] = pNbrOfChangesList[jj+1];
					}
					
					/* Remove this combination from table */
					delete_from_combinationtable(mscSave,ii,pNbrOfStages);
	            	ii--;
				}
				if(mscSave.table_size == 1) 
				{
					for(jj=0; jj<pNbrOfStages; jj++) mscSave.pDeviceOutList[jj] = mscSave.pCombinationTable[jj];
					b_ret = TRUE;
					return b_ret;
				}
			}
		}
		
		/***********************************************************************/ 
		/* (5) Pick the combination where the fewest devices are turned on. */
		/***********************************************************************/
	
		for( ii=0; ii<mscSave.table_size; ii++)  
		{
			pNbrOfTotalOnDevicesList[ii] = 0;
			for( jj=0; jj<pNbrOfStages; jj++)
			{
				if( mscSave.pCombinationTable[ii*pNbrOfStages+jj] == TRUE )
				{
				   pNbrOfTotalOnDevicesList[ii] ++;
				}   
			}
		}  	
		iMinTotalOnDevices = min_of_int_array( pNbrOfTotalOnDevicesList, mscSave.table_size );
	
		for(ii=0; ii<mscSave.table_size; ii++)  
		{
			if( pNbrOfTotalOnDevicesList[ii] != iMinTotalOnDevices )
			{   
				for(jj=ii; jj<mscSave.table_size-1; jj++)
				{
					pNbrOfTotalOnDevicesList[jj] = pNbrOfTotalOnDevicesList[jj+1];
				}
				/* Remove this combination from table */
				delete_from_combinationtable(mscSave,ii,pNbrOfStages);
				ii--;
			}  	
			if(mscSave.table_size == 1)
			{
				/* Only one combination left, return this one. */
				for(jj=0; jj<pNbrOfStages; jj++)
				{
					mscSave.pDeviceOutList[jj] = mscSave.pCombinationTable[jj];
				}
				b_ret = TRUE;
				return b_ret;
			}	
		}									
		/***********************************************************************/
		/* (6) The combination that has the device turned on with the lowest index number. */
		/***********************************************************************/
		for(ii=0; ii<mscSave.table_size; ii++)      
		{
			iNbrOfOnDevices = 0;
			for(jj=0; jj<pNbrOfStages; jj++)
			{
				// Each row lists the 1-based numbers of its on stages in ascending order, padded
				// with pNbrOfStages, and columns are compared as in step 3; e.g. stages {1,3} beat
				// {2,3}.
				pLowestOnDeviceNbrList[ii*pNbrOfStages+jj] = pNbrOfStages;
			}
			for(jj=0; jj<pNbrOfStages; jj++)
			{
				if( mscSave.pCombinationTable[ii*pNbrOfStages+jj] == TRUE )
				{
					pLowestOnDeviceNbrList[ii*pNbrOfStages+iNbrOfOnDevices] = jj+1;
					iNbrOfOnDevices++;
				}
			}
		}
		for( jj=0; jj<pNbrOfStages; jj++ )
		{
			iMinOnDeviceNbr = min_of_int_matrix_column(pLowestOnDeviceNbrList, mscSave.table_size, pNbrOfStages, jj);
		
			for(ii=0; ii<mscSave.table_size; ii++)
			{
				if( pLowestOnDeviceNbrList[ii*pNbrOfStages+jj] != iMinOnDeviceNbr )  
				{    
				/* Remove this combination from table */
					for(kk=ii; kk<mscSave.table_size-1; kk++)   
					{
						for(ll=0; ll<pNbrOfStages; ll++)
						{
							pLowestOnDeviceNbrList[kk*pNbrOfStages+ll] = pLowestOnDeviceNbrList[(kk+1)*pNbrOfStages+ll];
						}	
					}
					delete_from_combinationtable(mscSave,ii,pNbrOfStages);
					ii--;
				}	
				
				if(mscSave.table_size == 1)
				{
					/* Only one combination left, return this one. */
					for(ll=0; ll<pNbrOfStages; ll++)  
					{   
						mscSave.pDeviceOutList[ll] = mscSave.pCombinationTable[ll]; 
					}   
					b_ret = TRUE;
					return b_ret;
				}	
			}
				
		}	
		return b_ret;
	}
	
	/**
	 * Returns the 1-based number of the stage to pulse, or 0 if none. Candidates are eligible,
	 * currently off, have their prerequisite stage on and a positive runtime.
	 */
	public int CalculatePulsedDevice( byte[] pDeviceOutList, float[] pMainOutList, byte []pEligibleStageList, float[] pOnCapacity, 
						int[] pLevelList, int	pNbrOfStages, int pbFirstInFirstOff	)
	{
	
		int i, iPulsedDevice = FALSE;
		
		float fLowestRuntime; 
		float fLowestCapacity; 
		
		byte bPrevStepActiveOrOn;
		// Sentinels one above the largest values, so any candidate undercuts them.
		fLowestCapacity = max_of_float_array(pOnCapacity, pNbrOfStages) + 1;
		fLowestRuntime  = max_of_float_array(pMainOutList,pNbrOfStages) + 1; //In the event of no stages can pulse currently
		
		for(i=0; i<pNbrOfStages ;i++)  /*Get lowest runtime*/
		{
			bPrevStepActiveOrOn = FALSE;
			if( pLevelList[i] != 0 )
			{
				if( pDeviceOutList[pLevelList[i]-1] == TRUE)
					{
					bPrevStepActiveOrOn = TRUE;
				}
			}
			else
			{
				bPrevStepActiveOrOn = TRUE;
			}
			
			
			// Strict < keeps the earliest stage on ties. This pass only fixes fLowestRuntime,
			// since the next pass overwrites iPulsedDevice.
			if( (pEligibleStageList[i] == TRUE)  				&&			// Is device allowed to pulse?
				(pDeviceOutList[i]   == FALSE)  				&&			// Is device currently off?
				(bPrevStepActiveOrOn == TRUE)					&&			// Is previous step active or on?
				( (pMainOutList[i]    > 0.0f) )			    && 		    // Does first device require pulsing, i.e., is it not equal zero
				( pMainOutList[i]	  < fLowestRuntime)					// Get device with lowest runtime
			)
				{
					iPulsedDevice = (i + 1);
					fLowestRuntime = pMainOutList[i];
			}
		}
		/*Get lowest capacity*/
		for(i=0; i<pNbrOfStages ;i++) 
		{
			bPrevStepActiveOrOn = FALSE;
			if( pLevelList[i] != 0 )
			{
				if( pDeviceOutList[pLevelList[i]-1] == TRUE)
				{	
					bPrevStepActiveOrOn = TRUE;
				}	
			}
			else
			{
				bPrevStepActiveOrOn = TRUE;
			}
	
			// Among candidates at the lowest runtime, picks the smallest capacity, earliest stage
			// on ties. If the first pass found nothing, no runtime equals the sentinel and 0 is
			// returned.
			if((pEligibleStageList[i] == TRUE)  				&&        // Is device allowed to pulse?
		   	  (pDeviceOutList[i]   == FALSE)  					&&	      // Is device currently off?
				(bPrevStepActiveOrOn == TRUE)         			&&	      // Is previous step active or on?
				((pMainOutList[i]    > 0.0f)) 				    && 		  // Does first device require pulsing, i.e., is it not equal zero
			  	(VmUtil.floatEQ(pMainOutList[i], fLowestRuntime))	&&		  // Is this runtime equal to the lowest runtime?
			   	( pOnCapacity[i]	 < fLowestCapacity ) )				  // Get device with lowest capacity
			{
				iPulsedDevice		= (i + 1);
				fLowestCapacity		= pOnCapacity[i];
			}  
		}	
	
		return iPulsedDevice;
	}
	
	/**
	 * Seeded with element 0, so a count of 0 returns that element instead of failing; the array
	 * must not be empty. The other min and max helpers behave the same.
	 */
	public float min_of_float_array(float[] pInputList, int pNbrOfVals )
	{
		int i;
		float ret = pInputList[0];
		for(i=0; i<pNbrOfVals; i++)
		{
			if( pInputList[i] < ret )
			{
				ret = pInputList[i];
			}  
		}
		return ret;	
	}
	
	public float max_of_float_array(float[] pInputList, int pNbrOfVals )
	{
		int i;
		float ret = pInputList[0];
		for( i=0; i<pNbrOfVals; i++ )
		{
			if(pInputList[i] > ret )
			{
				ret = pInputList[i];
			}
		}
		return ret;	
	}
	
	public int min_of_int_array(int[] pInputList, int pNbrOfVals )
	{
		int i;
		int ret = pInputList[0];
		for( i=0; i<pNbrOfVals; i++ )
		{
			if( pInputList[i] < ret )
			{
				ret = pInputList[i];
			}  
		}
		return ret;	
	}
	
	public int max_of_int_array(int[] pInputList, int pNbrOfVals )
	{
		int i;
		int ret = pInputList[0];
		for(i=0; i<pNbrOfVals; i++ )
		{
			if( pInputList[i] > ret )
			{
				ret = pInputList[i];
			}
		}
		return ret;	
	}
	
	/**
	 * Shifts later rows up one and decrements table_size; an out-of-range index is ignored. The
	 * old last row stays in memory beyond table_size.
	 */
	public void delete_from_combinationtable(msc_saved mscSave, int iIndex, int pNbrOfStages )
	{
	
		int i, j;
		if( (mscSave.table_size > 0) && (iIndex < mscSave.table_size) )
		{
			for( i=iIndex; i<mscSave.table_size-1; i++ ) 
			{
				for( j=0; j<pNbrOfStages; j++ )  
				{   
					mscSave.pCombinationTable[i*pNbrOfStages+j] = 
					mscSave.pCombinationTable[(i+1)*pNbrOfStages+j];
				}
			}
			mscSave.table_size--;
		}
	}
	
	/**
	 * Row-major: element (i, col) sits at i*pNbrOfColumns+col; the minimum is seeded from row 0.
	 */
	public int min_of_int_matrix_column( int[] pInputMatrix, int pNbrOfRows, int pNbrOfColumns, int iColumnIndex )
	{
		int i;
		int ret = pInputMatrix[iColumnIndex];
		for( i=0; i<pNbrOfRows; i++ )
		{
			if( pInputMatrix[i*pNbrOfColumns+iColumnIndex] < ret )
			{
				ret = pInputMatrix[i*pNbrOfColumns+iColumnIndex];
			} 
		}
		return ret;	
	}
	
	public float min_of_float_matrix_column( float[] pInputMatrix, int pNbrOfRows, int pNbrOfColumns, int iColumnIndex )
	{
		int i;
		float ret = pInputMatrix[iColumnIndex];
		for( i=0; i<pNbrOfRows; i++ )
		{
			if( pInputMatrix[i*pNbrOfColumns+iColumnIndex] < ret )
			{
				ret = pInputMatrix[i*pNbrOfColumns+iColumnIndex];
			}
		}
		return ret;	
	}
	
	/**
	 * Quicksort of a[p..r-1], ascending and in place, with a[p] as the pivot.
	 */
	public void sort_float_array(float[] a, int p, int r)	
	{	
		float x, swap;		
		int i, j;
	
		if( p >= r )
		{	
			return;	
		}
	
		x = a[p];
		i = p;	j = r;
	
		while( true )
		{	
			while(++i < r && a[i] < x);
			while(a[--j] > x);
			if( i >= j ) break;
			swap    =   a[i];
			a[i]    =   a[j];
			a[j]    =   swap;
		}
	
		swap    =   a[p];
		a[p]    =   a[i-1];
		a[i-1]  =   swap;
		sort_float_array(a, 0, i-1);
		sort_float_array(a, i, r);
	}
	
}
