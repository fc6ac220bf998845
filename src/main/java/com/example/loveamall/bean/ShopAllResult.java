/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.example.loveamall.bean;

public class ShopAllResult {
}
