package com.valberex.db

/**
 * A private constructor and no members mean no instance can be created outside this class.
 */
class DbUtils private constructor()
