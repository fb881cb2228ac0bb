package com.alnovan.banglaserial;

/**
 * Zee Bangla's home: the home screen of MakeVideoList4.
 */
public class Home2 extends Home4 {
}
