<?php
// Stand-in for the product's server (not in the repo): stores a user posted by the app's sign-up.
$db = new PDO('mysql:host=localhost;dbname=iferi', 'iferi', 'iferi');
$found = $db->prepare('SELECT 1 FROM users WHERE cellno = ?');
$found->execute([$_POST['cellno']]);
if ($found->fetch()) {
    echo 'Cell No. already registered';
    exit;
}
$db->prepare('INSERT INTO users (name, mailid, cellno, dateofb, password) VALUES (?, ?, ?, ?, ?)')
    ->execute([$_POST['name'], $_POST['mailid'], $_POST['cellno'], $_POST['dateofb'], $_POST['password']]);
echo 'Registration successful';
