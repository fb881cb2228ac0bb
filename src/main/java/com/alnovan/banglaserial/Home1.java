package com.alnovan.banglaserial;

/**
 * Star Jolsha's home: the home screen of MakeVideoList3.
 */
public class Home1 extends Home3 {
}
