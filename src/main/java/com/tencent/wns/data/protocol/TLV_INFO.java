/*
 * Tracks progress while one request's TLV chunks arrive: a 1-based chunk index, a timestamp for
 * measuring delay since the last reset, and byte counts. The command name joins the owning command
 * and index, so cmd at index 3 gives cmd_tlvIndex3.
 */
package com.tencent.wns.data.protocol;

/**
 * 
 * 维护tlv c2c接收数据流时的信息
 * 
 *
 */
public class TLV_INFO {
	String mainComamnd = null;  //所在Request的命令字
	
	public int index = 1; //当前的TLV包的索引
	public long timestamp = System.currentTimeMillis(); //时间戳
	
	protected int tlvTotalLength = 0;  //总共接收到的TLV长度
	protected int tlvPerLength = 0;  //单个TLV的长度
	
	public TLV_INFO(){		
	}
	
	public TLV_INFO(String mainCmd){
		this.mainComamnd = mainCmd;
	}
	
	/**
	 * Milliseconds since construction or the last reset.
	 */
	public long getTlvDelay(){
		return (System.currentTimeMillis() - this.timestamp);
	}
	
	public int getTlvIndex(){
		return index;
	}
	
	public void addTlvIndex(){
		this.index++;
	}
	
	/**
	 * Only the timestamp restarts; the index and lengths keep counting.
	 */
	public void reset(){
		this.timestamp = System.currentTimeMillis();
	}
	
	public String getCommandName(){
		return String.format("%s_tlvIndex%d",mainComamnd, index );
	}
	
	/**
	 * 增加TLV的长度
	 * @param length
	 */
	public void addTlvLength(int length){
		tlvTotalLength += length;
	}
	
	/**
	 * 获取TLV的长度
	 * @return 返回当前的总共接收到的TLV的长度
	 */
	public  int getTlvLength(){
		return tlvTotalLength;
	}

	/**
	 * 获取单个TLV的长度
	 * @return 返回当前的单个接收到的TLV的长度
	 */
	public  int getTlvPerLength(){
		return tlvPerLength;
	}
	
	/**
	 * 设置单个TLV的长度
	 */
	public  void setTlvPerLength(int length){
		tlvPerLength = length;
	}
	
	@Override
	public String toString() {
		return getCommandName()+ " TLV "+"PER LENGTH = "+tlvPerLength;
	}

	public String getMainComamnd() {
		return mainComamnd;
	}

	public void setMainComamnd(String mainComamnd) {
		this.mainComamnd = mainComamnd;
	}
}
