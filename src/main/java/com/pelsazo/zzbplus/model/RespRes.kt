/*
 * Wraps a value of any type T in one mutable property named Res.
 */
package com.pelsazo.zzbplus.model

class RespRes<T>(var Res: T)
